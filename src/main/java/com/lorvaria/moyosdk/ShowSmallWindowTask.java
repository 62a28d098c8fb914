package com.lorvaria.moyosdk;

import com.lorvaria.moyosdk.assist.MyWindowManager;

final class ShowSmallWindowTask
  implements Runnable
{
  final LoginResponseHandler responseHandler;

  ShowSmallWindowTask(LoginResponseHandler paramLoginResponseHandler)
  {
    this.responseHandler = paramLoginResponseHandler;
  }

  @Override
  public final void run()
  {
    MyWindowManager.createSmallWindow(this.responseHandler.activity.getApplicationContext());
  }
}
