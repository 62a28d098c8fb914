// Stand-in for the Huawei game-box SDK's debug log (the SDK can't be had here): Android's log.
package com.huawei.gamebox.buoy.sdk.util;

import android.util.Log;

public class DebugConfig {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
