// Stand-in for Tencent's MSDK (the SDK can't be had here): its log, on Android's.
package com.tencent.msdk.tools;

import android.util.Log;

public class Logger {

	public static void d(Object message) {
		Log.d("MSDK", String.valueOf(message));
	}
}
