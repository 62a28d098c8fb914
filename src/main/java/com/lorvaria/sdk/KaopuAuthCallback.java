/*
 * Reports Kaopu's auth check to the listener given at construction: true gives 1 and false gives
 * 2, never 3, and data is always null.
 */
package com.lorvaria.sdk;

import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class KaopuAuthCallback implements KPAuthCallBack {
	final SDKKaopuChannel channel;
	private final OnMoyoProcessListener authListener;

	KaopuAuthCallback(SDKKaopuChannel channel, OnMoyoProcessListener authListener) {
		this.channel = channel;
		this.authListener = authListener;
	}

	@Override
	public void onAuth(boolean success) {
		this.authListener.callback(success ? 1 : 2, null);
	}
}
