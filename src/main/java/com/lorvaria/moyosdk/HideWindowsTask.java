/*
 * A Runnable that, when run, removes both the small and the big floating windows through
 * MyWindowManager, using the application context of its stored context.
 */
package com.lorvaria.moyosdk;

import android.content.Context;

import com.lorvaria.moyosdk.assist.MyWindowManager;

final class HideWindowsTask
  implements Runnable
{
  final MoyoOfficialSDK sdk;
  private final Context context;

  HideWindowsTask(MoyoOfficialSDK sdk, Context context)
  {
    this.sdk = sdk;
    this.context = context;
  }

  @Override
  public final void run()
  {
    MyWindowManager.removeSmallWindow(this.context.getApplicationContext());
    MyWindowManager.removeBigWindow(this.context.getApplicationContext());
  }
}
