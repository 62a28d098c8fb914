/*
 * Reports to the channel's loginListener with the channel's context, both read once at
 * construction; type is only stored.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;

final class QQLoginResultCallback extends ChannelLoginCallback {
	final SDKQQChannel channel;
	final int type;

	QQLoginResultCallback(SDKQQChannel channel, int type, ProgressDialog dialog) {
		super(channel.loginListener, dialog, channel.context);
		this.channel = channel;
		this.type = type;
	}
}
