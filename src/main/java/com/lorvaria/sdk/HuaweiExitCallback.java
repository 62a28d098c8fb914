package com.lorvaria.sdk;

import com.lorvaria.interfaces.OnMoyoProcessListener;

/**
 * The answer of the exit dialog: on 1 the Huawei SDK is released first.
 */
final class HuaweiExitCallback implements OnMoyoProcessListener {
	final SDKHuaWeiChannel channel;
	private final OnMoyoProcessListener listener;

	HuaweiExitCallback(SDKHuaWeiChannel channel, OnMoyoProcessListener listener) {
		this.channel = channel;
		this.listener = listener;
	}

	@Override
	public void callback(int code, String data) {
		if (code == 1) {
			this.channel.destroy(this.channel.context);
		}
		this.listener.callback(code, data);
	}
}
