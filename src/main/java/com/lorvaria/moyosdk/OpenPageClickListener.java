package com.lorvaria.moyosdk;

import android.view.View;

final class OpenPageClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  OpenPageClickListener(MoyoLoginActivity paramMoyoLoginActivity)
  {
    this.activity = paramMoyoLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    MoyoLoginActivity.register(this.activity);
  }
}
