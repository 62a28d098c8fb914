package com.lorvaria.sdk;

import com.lorvaria.interfaces.OnMoyoProcessListener;

/**
 * The answer of the exit dialog: on 1 the Muzhiwan SDK is released first.
 */
final class MZWExitCallback implements OnMoyoProcessListener {
	final SDKMZWChannel channel;
	private final OnMoyoProcessListener listener;

	MZWExitCallback(SDKMZWChannel channel, OnMoyoProcessListener listener) {
		this.channel = channel;
		this.listener = listener;
	}

	@Override
	public void callback(int code, String data) {
		if (code == 1) {
			this.channel.destroy();
		}
		this.listener.callback(code, data);
	}
}
