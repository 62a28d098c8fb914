/*
 * Logs in with the name and password just typed into the register form. RegisterResponseHandler
 * posts it to the main looper, because the reply arrives on the network worker thread and these
 * fields are views.
 */
package com.lorvaria.moyosdk;

final class LoginAfterRegisterTask
  implements Runnable
{
  final RegisterResponseHandler responseHandler;

  LoginAfterRegisterTask(RegisterResponseHandler responseHandler)
  {
    this.responseHandler = responseHandler;
  }

  @Override
  public final void run()
  {
    String userName = this.responseHandler.activity.registerUserEdit.getText().toString();
    String password = this.responseHandler.activity.registerPassEdit.getText().toString();
    MoyoLoginActivity.login(this.responseHandler.activity, userName, password);
  }
}
