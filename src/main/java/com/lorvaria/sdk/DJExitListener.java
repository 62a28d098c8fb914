/*
 * Turns Downjoy's exit result into the game's codes: SUCCESS gives 1, CANCEL gives 3 and any other
 * status 2; Downjoy's data is dropped and null passed.
 */
package com.lorvaria.sdk;

import com.downjoy.CallbackListener;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class DJExitListener implements CallbackListener {
	final SDKDJChannel channel;
	private final OnMoyoProcessListener exitListener;

	DJExitListener(SDKDJChannel channel, OnMoyoProcessListener exitListener) {
		this.channel = channel;
		this.exitListener = exitListener;
	}

	@Override
	public void callback(int status, String data) {
		this.exitListener.callback(status == CallbackListener.SUCCESS ? 1 : status == CallbackListener.CANCEL ? 3 : 2, null);
	}
}
