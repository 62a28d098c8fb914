/*
 * Receives Unipay's result. Success signals the channel's handler with message 0. A cancel reports
 * 3 to the pay listener, and any other code reports 2, both with no data.
 */
package com.lorvaria.sdk;

import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;

final class QQUnipayCallback extends IUnipayServiceCallBackPro.Stub {
	final SDKQQChannel channel;

	QQUnipayCallback(SDKQQChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onPayResult(int code, String message) {
		if (code == IUnipayServiceCallBackPro.SUCCESS) {
			this.channel.handler.sendEmptyMessage(0);
		} else {
			this.channel.payListener.callback(code == IUnipayServiceCallBackPro.CANCEL ? 3 : 2, null);
		}
	}
}
