/*
 * Reports Muzhiwan's init result: SUCCESS gives 1 and any other code 2, never 3, with Muzhiwan's
 * data passed on as it came.
 */
package com.lorvaria.sdk;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.muzhiwan.sdk.core.callback.MzwCallback;

final class MZWInitCallback implements MzwCallback {
	final SDKMZWChannel channel;
	private final OnMoyoProcessListener listener;

	MZWInitCallback(SDKMZWChannel channel, OnMoyoProcessListener listener) {
		this.channel = channel;
		this.listener = listener;
	}

	@Override
	public void onResult(int code, String data) {
		this.listener.callback(code == MzwCallback.SUCCESS ? 1 : 2, data);
	}
}
