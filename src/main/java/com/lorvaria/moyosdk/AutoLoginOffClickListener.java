package com.lorvaria.moyosdk;

import android.view.View;

final class AutoLoginOffClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  AutoLoginOffClickListener(MoyoLoginActivity paramMoyoLoginActivity)
  {
    this.activity = paramMoyoLoginActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (MoyoLoginActivity.isFire)
      MoyoLoginActivity.isFire = false;
    MoyoLoginActivity.switchMode(this.activity, 1);
  }
}
