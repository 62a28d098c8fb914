package com.lorvaria.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the login steps that MSDK reports on the main thread.
 */
final class QQMessageHandler extends Handler {
	static final int LOGIN = 0;
	static final int DIFF_LOGIN = 1;
	final SDKQQChannel channel;

	QQMessageHandler(SDKQQChannel channel) {
		super(Looper.getMainLooper());
		this.channel = channel;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == LOGIN) {
			SDKQQChannel.requestMoyoLogin(this.channel, 0);
		} else {
			this.channel.showDiffLogin();
		}
	}
}
