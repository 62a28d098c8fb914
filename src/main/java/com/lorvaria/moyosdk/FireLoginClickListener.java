/*
 * Login button: reads the current text of the user and password fields and passes both, with no
 * checks, to MoyoLoginActivity.login on the UI thread.
 */
package com.lorvaria.moyosdk;

import android.view.View;

final class FireLoginClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  FireLoginClickListener(MoyoLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MoyoLoginActivity.login(this.activity, this.activity.userEdit.getText().toString(), this.activity.passEdit.getText().toString());
  }
}
