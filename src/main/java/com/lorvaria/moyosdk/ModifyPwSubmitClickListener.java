package com.lorvaria.moyosdk;

import android.view.View;

final class ModifyPwSubmitClickListener
  implements View.OnClickListener
{
  final MoyoModifyPWActivity activity;

  ModifyPwSubmitClickListener(MoyoModifyPWActivity paramMoyoModifyPWActivity)
  {
    this.activity = paramMoyoModifyPWActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str = this.activity.passEdit.getText().toString();
    MoyoModifyPWActivity.modifyPassword(this.activity, str);
  }
}
