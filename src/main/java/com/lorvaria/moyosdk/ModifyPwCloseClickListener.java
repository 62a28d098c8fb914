package com.lorvaria.moyosdk;

import android.view.View;

final class ModifyPwCloseClickListener
  implements View.OnClickListener
{
  final MoyoModifyPWActivity activity;

  ModifyPwCloseClickListener(MoyoModifyPWActivity paramMoyoModifyPWActivity)
  {
    this.activity = paramMoyoModifyPWActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (MoyoModifyPWActivity.isFire)
      MoyoModifyPWActivity.clearFire();
    this.activity.finish();
  }
}
