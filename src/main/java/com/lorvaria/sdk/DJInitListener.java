/*
 * Reports Downjoy's init result to the game: SUCCESS gives 1 and any other status 2, in both cases
 * with Downjoy's data passed through unchanged.
 */
package com.lorvaria.sdk;

import com.downjoy.CallbackListener;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class DJInitListener implements CallbackListener {
	final SDKDJChannel channel;
	private final OnMoyoProcessListener initCallback;

	DJInitListener(SDKDJChannel channel, OnMoyoProcessListener initCallback) {
		this.channel = channel;
		this.initCallback = initCallback;
	}

	@Override
	public void callback(int status, String data) {
		this.initCallback.callback(status == CallbackListener.SUCCESS ? 1 : 2, data);
	}
}
