/*
 * Uses ChannelLoginCallback's reply handling unchanged, with the context and listener given by the
 * caller; beyond that it only keeps the Efida channel.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;
import android.content.Context;

import com.lorvaria.interfaces.OnMoyoProcessListener;

final class EfidaVerifyCallback extends ChannelLoginCallback {
	final SDKEfidaChannel channel;

	EfidaVerifyCallback(SDKEfidaChannel channel, OnMoyoProcessListener listener, ProgressDialog dialog, Context context) {
		super(listener, dialog, context);
		this.channel = channel;
	}
}
