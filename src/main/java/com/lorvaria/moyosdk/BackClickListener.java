/*
 * Back button of the login screen: it clears the shared isFire flag, then asks the activity to
 * switch to mode 1.
 */
package com.lorvaria.moyosdk;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  BackClickListener(MoyoLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (MoyoLoginActivity.isFire)
      MoyoLoginActivity.isFire = false;
    MoyoLoginActivity.switchMode(this.activity, 1);
  }
}
