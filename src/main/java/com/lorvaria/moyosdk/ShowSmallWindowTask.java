/*
 * Runnable that LoginResponseHandler posts after a successful login; it creates the small floating
 * window from the handler's activity's application context.
 */
package com.lorvaria.moyosdk;

import com.lorvaria.moyosdk.assist.MyWindowManager;

final class ShowSmallWindowTask
  implements Runnable
{
  final LoginResponseHandler responseHandler;

  ShowSmallWindowTask(LoginResponseHandler responseHandler)
  {
    this.responseHandler = responseHandler;
  }

  @Override
  public final void run()
  {
    MyWindowManager.createSmallWindow(this.responseHandler.activity.getApplicationContext());
  }
}
