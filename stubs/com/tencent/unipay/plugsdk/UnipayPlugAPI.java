// Stand-in for Tencent's Unipay plug-in (the SDK can't be had here): no payment screen; it records
// the amount asked and answers unpaid unless a test's own call set another answer.
package com.tencent.unipay.plugsdk;

import android.content.Context;

public class UnipayPlugAPI {
	private static int payCode = IUnipayServiceCallBackPro.FAIL;

	public static int lastAmount;

	private IUnipayServiceCallBackPro callBack;

	public UnipayPlugAPI(Context context) {
	}

	public static void answerPay(int code) {
		payCode = code;
	}

	public void setCallBack(IUnipayServiceCallBackPro callBack) {
		this.callBack = callBack;
	}

	public void launchPay(String offerId, String openId, String payToken, String zoneId, String pf, String pfKey,
			int amount, byte[] iconData) {
		lastAmount = amount;
		callBack.onPayResult(payCode, null);
	}
}
