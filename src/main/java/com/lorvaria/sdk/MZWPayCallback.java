/*
 * Reports a Muzhiwan payment: SUCCESS gives 1 with the userInfo the game set on its MoyoPayInfo,
 * CANCEL gives 3 and any other code 2, both with null data.
 */
package com.lorvaria.sdk;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.muzhiwan.sdk.core.callback.MzwCallback;

final class MZWPayCallback implements MzwCallback {
	final SDKMZWChannel channel;
	private final OnMoyoProcessListener listener;
	private final MoyoPayInfo payInfo;

	MZWPayCallback(SDKMZWChannel channel, OnMoyoProcessListener listener, MoyoPayInfo payInfo) {
		this.channel = channel;
		this.listener = listener;
		this.payInfo = payInfo;
	}

	@Override
	public void onResult(int code, String data) {
		if (code == MzwCallback.SUCCESS) {
			this.listener.callback(1, this.payInfo.getUserInfo());
		} else {
			this.listener.callback(code == MzwCallback.CANCEL ? 3 : 2, null);
		}
	}
}
