/*
 * On a successful Kaopu login the token is verified through SDKKaopuChannel.verifyToken with this
 * callback's listener; cancel reports 3 and other failures 2, with null data.
 */
package com.lorvaria.sdk;

import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class KaopuLoginCallback implements KPLoginCallBack {
	final SDKKaopuChannel channel;
	private final OnMoyoProcessListener callback;

	KaopuLoginCallback(SDKKaopuChannel channel, OnMoyoProcessListener callback) {
		this.channel = channel;
		this.callback = callback;
	}

	@Override
	public void onLogin(int status, String token) {
		if (status == KPLoginCallBack.SUCCESS) {
			SDKKaopuChannel.verifyToken(this.channel, token, this.callback);
		} else {
			this.callback.callback(status == KPLoginCallBack.CANCEL ? 3 : 2, null);
		}
	}
}
