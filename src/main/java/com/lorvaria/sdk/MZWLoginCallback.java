/*
 * A successful Muzhiwan login sends the token to the channel's mHandler, which continues on the
 * main thread and reports to channel.loginListener, not to this listener; failures report 3 on
 * cancel, else 2.
 */
package com.lorvaria.sdk;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.muzhiwan.sdk.core.callback.MzwCallback;

final class MZWLoginCallback implements MzwCallback {
	final SDKMZWChannel channel;
	private final OnMoyoProcessListener listener;

	MZWLoginCallback(SDKMZWChannel channel, OnMoyoProcessListener listener) {
		this.channel = channel;
		this.listener = listener;
	}

	@Override
	public void onResult(int code, String token) {
		if (code == MzwCallback.SUCCESS) {
			this.channel.mHandler.obtainMessage(0, token).sendToTarget();
		} else {
			this.listener.callback(code == MzwCallback.CANCEL ? 3 : 2, null);
		}
	}
}
