/*
 * Register-button listener for the login screen: a click switches MoyoLoginActivity to mode 2
 * through its static switchMode method.
 */
package com.lorvaria.moyosdk;

import android.view.View;

final class RegisterClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  RegisterClickListener(MoyoLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MoyoLoginActivity.switchMode(this.activity, 2);
  }
}
