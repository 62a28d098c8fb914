/*
 * Wraps android.util.Log so that each debug, error, info, verbose and warning overload passes its
 * tag, message and optional throwable on only while GameSDK.Const.showLog is true. The flag is
 * read on every call, so changing it at runtime affects the next message.
 */
package com.lorvaria.platform;

import android.util.Log;

import com.lorvaria.sdk.GameSDK;

public class Logger {

	public static void d(String tag, String msg) {
		// When the flag is false the call does nothing, including in the throwable overloads.
		if (GameSDK.Const.showLog) {
			Log.d(tag, msg);
		}
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (GameSDK.Const.showLog) {
			Log.d(tag, msg, tr);
		}
	}

	public static void e(String tag, String msg) {
		if (GameSDK.Const.showLog) {
			Log.e(tag, msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (GameSDK.Const.showLog) {
			Log.e(tag, msg, tr);
		}
	}

	public static void i(String tag, String msg) {
		if (GameSDK.Const.showLog) {
			Log.i(tag, msg);
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (GameSDK.Const.showLog) {
			Log.i(tag, msg, tr);
		}
	}

	public static void v(String tag, String msg) {
		if (GameSDK.Const.showLog) {
			Log.v(tag, msg);
		}
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (GameSDK.Const.showLog) {
			Log.v(tag, msg, tr);
		}
	}

	public static void w(String tag, String msg) {
		if (GameSDK.Const.showLog) {
			Log.w(tag, msg);
		}
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (GameSDK.Const.showLog) {
			Log.w(tag, msg, tr);
		}
	}
}
