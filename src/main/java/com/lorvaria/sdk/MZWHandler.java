package com.lorvaria.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the Muzhiwan login on the main thread: a message's obj is the Muzhiwan token.
 */
final class MZWHandler extends Handler {
	final SDKMZWChannel channel;

	MZWHandler(SDKMZWChannel channel) {
		super(Looper.getMainLooper());
		this.channel = channel;
	}

	@Override
	public void handleMessage(Message msg) {
		SDKMZWChannel.requestMoyoLogin(this.channel, (String) msg.obj, this.channel.loginListener);
	}
}
