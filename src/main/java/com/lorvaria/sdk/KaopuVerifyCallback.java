/*
 * Takes its context from channel.context when built, so that field must be set first; the reply is
 * handled by ChannelLoginCallback.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;

import com.lorvaria.interfaces.OnMoyoProcessListener;

final class KaopuVerifyCallback extends ChannelLoginCallback {
	final SDKKaopuChannel channel;

	KaopuVerifyCallback(SDKKaopuChannel channel, OnMoyoProcessListener listener, ProgressDialog dialog) {
		super(listener, dialog, channel.context);
		this.channel = channel;
	}
}
