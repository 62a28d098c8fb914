// Stand-in for the Huawei pay SDK (the SDK can't be had here): no payment screen; it records the
// request and answers unpaid unless a test's own call set another answer.
package com.android.huawei.pay.plugin;

import android.app.Activity;

import java.util.Map;

public class MobileSecurePayHelper implements IHuaweiPay {
	private static int payStatus = IPayHandler.FAIL;

	public static Map<String, Object> lastParams;

	public static void answerPay(int status) {
		payStatus = status;
	}

	@Override
	public void startPay(Activity activity, Map<String, Object> params, IPayHandler handler) {
		lastParams = params;
		handler.onPayResult(payStatus);
	}
}
