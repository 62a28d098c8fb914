/*
 * Submit button of the register form: hands only the activity to MoyoLoginActivity.register and
 * passes no field values itself.
 */
package com.lorvaria.moyosdk;

import android.view.View;

final class RegisterSubmitClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  RegisterSubmitClickListener(MoyoLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MoyoLoginActivity.register(this.activity);
  }
}
