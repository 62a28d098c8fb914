/*
 * Reports a Kaopu payment: SUCCESS gives 1 with the userInfo string the game set on its
 * MoyoPayInfo, CANCEL gives 3 and any other status 2, with null data.
 */
package com.lorvaria.sdk;

import com.kaopu.supersdk.callback.KPPayCallBack;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class KaopuPayCallback implements KPPayCallBack {
	final SDKKaopuChannel channel;
	private final OnMoyoProcessListener payCallback;
	private final MoyoPayInfo payInfo;

	KaopuPayCallback(SDKKaopuChannel channel, OnMoyoProcessListener payCallback, MoyoPayInfo payInfo) {
		this.channel = channel;
		this.payCallback = payCallback;
		this.payInfo = payInfo;
	}

	@Override
	public void onPay(int status) {
		if (status == KPPayCallBack.SUCCESS) {
			this.payCallback.callback(1, this.payInfo.getUserInfo());
		} else {
			this.payCallback.callback(status == KPPayCallBack.CANCEL ? 3 : 2, null);
		}
	}
}
