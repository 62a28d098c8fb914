/*
 * A Runnable that creates the small floating window through MyWindowManager, using the application
 * context of the context it was given; the SDK reference is only stored.
 */
package com.lorvaria.moyosdk;

import android.content.Context;

import com.lorvaria.moyosdk.assist.MyWindowManager;

final class ShowSdkWindowTask
  implements Runnable
{
  final MoyoOfficialSDK sdk;
  private final Context context;

  ShowSdkWindowTask(MoyoOfficialSDK sdk, Context context)
  {
    this.sdk = sdk;
    this.context = context;
  }

  @Override
  public final void run()
  {
    MyWindowManager.createSmallWindow(this.context.getApplicationContext());
  }
}
