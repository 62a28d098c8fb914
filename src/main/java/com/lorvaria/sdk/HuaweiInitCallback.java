/*
 * Huawei's login result: on SUCCESS the token goes to SDKHuaWeiChannel.verifyToken, otherwise the
 * channel's loginListener gets 3 for cancel or 2, with null data; loginListener is read when the
 * result arrives.
 */
package com.lorvaria.sdk;

import android.content.Context;

import com.huawei.opensdk.UserCallback;

final class HuaweiInitCallback implements UserCallback {
	final SDKHuaWeiChannel channel;
	private final Context context;

	HuaweiInitCallback(SDKHuaWeiChannel channel, Context context) {
		this.channel = channel;
		this.context = context;
	}

	@Override
	public void onLogin(int status, String token) {
		if (status == UserCallback.SUCCESS) {
			SDKHuaWeiChannel.verifyToken(this.channel, token, this.channel.loginListener);
		} else {
			this.channel.loginListener.callback(status == UserCallback.CANCEL ? 3 : 2, null);
		}
	}
}
