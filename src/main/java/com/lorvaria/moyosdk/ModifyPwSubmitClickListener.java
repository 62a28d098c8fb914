/*
 * Submit-button listener for the password-change screen: it reads the text typed in the activity's
 * passEdit field and passes it to MoyoModifyPWActivity.modifyPassword.
 */
package com.lorvaria.moyosdk;

import android.view.View;

final class ModifyPwSubmitClickListener
  implements View.OnClickListener
{
  final MoyoModifyPWActivity activity;

  ModifyPwSubmitClickListener(MoyoModifyPWActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    String str = this.activity.passEdit.getText().toString();
    MoyoModifyPWActivity.modifyPassword(this.activity, str);
  }
}
