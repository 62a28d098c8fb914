package com.lorvaria.moyosdk;

final class RetryLoginTask
  implements Runnable
{
  final VerifyResponseHandler responseHandler;

  RetryLoginTask(VerifyResponseHandler paramVerifyResponseHandler)
  {
    this.responseHandler = paramVerifyResponseHandler;
  }

  @Override
  public final void run()
  {
    String str1 = this.responseHandler.activity.registerUserEdit.getText().toString();
    String str2 = this.responseHandler.activity.registerPassEdit.getText().toString();
    MoyoLoginActivity.login(this.responseHandler.activity, str1, str2);
  }
}
