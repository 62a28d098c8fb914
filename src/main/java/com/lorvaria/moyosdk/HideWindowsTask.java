package com.lorvaria.moyosdk;

import android.content.Context;

import com.lorvaria.moyosdk.assist.MyWindowManager;

final class HideWindowsTask
  implements Runnable
{
  final MoyoOfficialSDK sdk;
  private final Context context;

  HideWindowsTask(MoyoOfficialSDK paramMoyoOfficialSDK, Context paramContext)
  {
    this.sdk = paramMoyoOfficialSDK;
    this.context = paramContext;
  }

  @Override
  public final void run()
  {
    MyWindowManager.removeSmallWindow(this.context.getApplicationContext());
    MyWindowManager.removeBigWindow(this.context.getApplicationContext());
  }
}
