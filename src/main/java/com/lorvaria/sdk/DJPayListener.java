/*
 * Reports a Downjoy payment: on SUCCESS the game gets 1 with the userInfo it set on its
 * MoyoPayInfo, not Downjoy's data; cancel gives 3 and other failures 2, with null.
 */
package com.lorvaria.sdk;

import com.downjoy.CallbackListener;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class DJPayListener implements CallbackListener {
	final SDKDJChannel channel;
	private final OnMoyoProcessListener listener;
	private final MoyoPayInfo info;

	DJPayListener(SDKDJChannel channel, OnMoyoProcessListener listener, MoyoPayInfo info) {
		this.channel = channel;
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void callback(int status, String data) {
		if (status == CallbackListener.SUCCESS) {
			this.listener.callback(1, this.info.getUserInfo());
		} else {
			this.listener.callback(status == CallbackListener.CANCEL ? 3 : 2, null);
		}
	}
}
