/*
 * Reports an Efida payment to the game: SUCCESS gives 1 with the userInfo from the game's own
 * MoyoPayInfo, CANCEL gives 3 and any other status 2, both with null data.
 */
package com.lorvaria.sdk;

import com.efida.egc.ipay.EfidaPayListener;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class EfidaPayCallback implements EfidaPayListener {
	final SDKEfidaChannel channel;
	private final OnMoyoProcessListener listener;
	private final MoyoPayInfo payInfo;

	EfidaPayCallback(SDKEfidaChannel channel, OnMoyoProcessListener listener, MoyoPayInfo payInfo) {
		this.channel = channel;
		this.listener = listener;
		this.payInfo = payInfo;
	}

	@Override
	public void onPayResult(int status) {
		if (status == EfidaPayListener.SUCCESS) {
			this.listener.callback(1, this.payInfo.getUserInfo());
		} else {
			this.listener.callback(status == EfidaPayListener.CANCEL ? 3 : 2, null);
		}
	}
}
