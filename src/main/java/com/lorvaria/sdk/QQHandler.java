package com.lorvaria.sdk;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Asks the account server, on the main thread, to deliver a purchase that is paid for.
 */
final class QQHandler extends Handler {
	final SDKQQChannel channel;

	QQHandler(SDKQQChannel channel) {
		super(Looper.getMainLooper());
		this.channel = channel;
	}

	@Override
	public void handleMessage(Message msg) {
		this.channel.loadingDialog = ProgressDialog.show(this.channel.context, "", "发货中...", true);
		SDKQQChannel.requestRePay(this.channel, this.channel.context, this.channel.payInfo);
	}
}
