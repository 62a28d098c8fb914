// Stand-in for the IAppPay payment SDK (the SDK can't be had here): no payment screen; it answers
// unpaid unless a test's own call to answer(...) set another result.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay {

	private static int resultCode = 1;
	private static String signValue = null;

	/** The params of the last startPay call. */
	public static String lastParams;

	public static void answer(int code, String sign) {
		resultCode = code;
		signValue = sign;
	}

	public static void startPay(Activity activity, String params, IPayResultCallback callback) {
		lastParams = params;
		callback.onPayResult(resultCode, signValue, resultCode == 1 ? "unpaid" : null);
	}
}
