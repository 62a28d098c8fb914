/*
 * Takes its context from channel.context when built, so that field must be set first; the reply
 * itself is handled by ChannelLoginCallback.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;

import com.lorvaria.interfaces.OnMoyoProcessListener;

final class HuaweiVerifyCallback extends ChannelLoginCallback {
	final SDKHuaWeiChannel channel;

	HuaweiVerifyCallback(SDKHuaWeiChannel channel, OnMoyoProcessListener listener, ProgressDialog dialog) {
		super(listener, dialog, channel.context);
		this.channel = channel;
	}
}
