// Stand-in for the Muzhiwan channel SDK (the SDK can't be had here). It shows no screens: init
// succeeds, login answers at once with a token made from the game's package, payment answers unpaid
// and records the order, unless a test's own calls set other answers.
package com.muzhiwan.sdk.core;

import android.app.Activity;

import com.muzhiwan.sdk.core.callback.MzwCallback;
import com.muzhiwan.sdk.service.MzwOrder;

public class MzwSdkController {
	private static final MzwSdkController instance = new MzwSdkController();
	private static int loginCode = MzwCallback.SUCCESS;
	private static String loginToken = null;
	private static int payCode = MzwCallback.FAIL;

	/** The last order asked for. */
	public static String lastOrder;

	private String packageName;

	public static MzwSdkController getInstance() {
		return instance;
	}

	/** token null: one made from the game's package. */
	public static void answerLogin(int code, String token) {
		loginCode = code;
		loginToken = token;
	}

	public static void answerPay(int code) {
		payCode = code;
	}

	public void init(Activity activity, int orientation, MzwCallback callback) {
		packageName = activity.getPackageName();
		callback.onResult(MzwCallback.SUCCESS, null);
	}

	public void doLogin(MzwCallback callback) {
		callback.onResult(loginCode, loginToken != null ? loginToken : "mzw-" + packageName);
	}

	public void doPay(MzwOrder order, MzwCallback callback) {
		lastOrder = order.toString();
		callback.onResult(payCode, null);
	}

	public void destory() {
	}
}
