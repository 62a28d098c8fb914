package com.lorvaria.moyosdk;

import android.view.View;

final class AutoLoginOnClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  AutoLoginOnClickListener(MoyoLoginActivity paramMoyoLoginActivity)
  {
    this.activity = paramMoyoLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    MoyoLoginActivity.isFire = true;
    MoyoLoginActivity.switchMode(this.activity, 1);
  }
}
