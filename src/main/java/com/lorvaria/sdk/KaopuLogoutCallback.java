/*
 * Every Kaopu logout is reported as code 1 with null data to the listener given at construction,
 * which therefore must not be null.
 */
package com.lorvaria.sdk;

import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class KaopuLogoutCallback implements KPLogoutCallBack {
	final SDKKaopuChannel channel;
	private final OnMoyoProcessListener listener;

	KaopuLogoutCallback(SDKKaopuChannel channel, OnMoyoProcessListener listener) {
		this.channel = channel;
		this.listener = listener;
	}

	@Override
	public void onLogout() {
		this.listener.callback(1, null);
	}
}
