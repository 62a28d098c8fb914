/*
 * Adds nothing to ChannelLoginCallback's handling of the account server's reply; it only keeps the
 * Downjoy channel it was made for.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;
import android.content.Context;

import com.lorvaria.interfaces.OnMoyoProcessListener;

final class DJVerifyCallback extends ChannelLoginCallback {
	final SDKDJChannel channel;

	DJVerifyCallback(SDKDJChannel channel, OnMoyoProcessListener listener, ProgressDialog dialog, Context context) {
		super(listener, dialog, context);
		this.channel = channel;
	}
}
