/*
 * Close-button listener for the password-change screen: it clears the activity's static isFire
 * flag when it is set, then finishes the activity.
 */
package com.lorvaria.moyosdk;

import android.view.View;

final class ModifyPwCloseClickListener
  implements View.OnClickListener
{
  final MoyoModifyPWActivity activity;

  ModifyPwCloseClickListener(MoyoModifyPWActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (MoyoModifyPWActivity.isFire)
      MoyoModifyPWActivity.clearFire();
    this.activity.finish();
  }
}
