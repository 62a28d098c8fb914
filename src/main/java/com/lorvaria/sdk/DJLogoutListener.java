/*
 * Forwards a Downjoy logout as code 1 to the channel's logoutListener, read at call time and
 * skipped while it is null.
 */
package com.lorvaria.sdk;

import com.downjoy.LogoutListener;

final class DJLogoutListener implements LogoutListener {
	final SDKDJChannel channel;

	DJLogoutListener(SDKDJChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onLogout() {
		if (this.channel.logoutListener != null) {
			this.channel.logoutListener.callback(1, null);
		}
	}
}
