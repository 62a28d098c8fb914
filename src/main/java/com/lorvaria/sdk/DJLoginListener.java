/*
 * On a successful Downjoy login the token is not handed to the game; SDKDJChannel.verifyToken
 * takes it, with the same context and listener. Cancel gives 3 and any other failure 2, both with
 * null data.
 */
package com.lorvaria.sdk;

import android.content.Context;

import com.downjoy.CallbackListener;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class DJLoginListener implements CallbackListener {
	final SDKDJChannel channel;
	private final Context context;
	private final OnMoyoProcessListener loginListener;

	DJLoginListener(SDKDJChannel channel, Context context, OnMoyoProcessListener loginListener) {
		this.channel = channel;
		this.context = context;
		this.loginListener = loginListener;
	}

	@Override
	public void callback(int status, String token) {
		if (status == CallbackListener.SUCCESS) {
			SDKDJChannel.verifyToken(this.channel, this.context, token, this.loginListener);
		} else {
			this.loginListener.callback(status == CallbackListener.CANCEL ? 3 : 2, null);
		}
	}
}
