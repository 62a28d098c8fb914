package com.lorvaria.moyosdk;

import android.view.View;

final class RegisterClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  RegisterClickListener(MoyoLoginActivity paramMoyoLoginActivity)
  {
    this.activity = paramMoyoLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    MoyoLoginActivity.switchMode(this.activity, 2);
  }
}
