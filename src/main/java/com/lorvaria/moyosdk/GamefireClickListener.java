/*
 * Sets the shared isFire flag before switching to mode 1, the same mode the back button picks with
 * the flag cleared.
 */
package com.lorvaria.moyosdk;

import android.view.View;

final class GamefireClickListener
  implements View.OnClickListener
{
  final MoyoLoginActivity activity;

  GamefireClickListener(MoyoLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    MoyoLoginActivity.isFire = true;
    MoyoLoginActivity.switchMode(this.activity, 1);
  }
}
