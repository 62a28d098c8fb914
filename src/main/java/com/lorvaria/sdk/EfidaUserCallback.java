/*
 * Efida login and logout events, both using the channel's fields as they are when the event comes:
 * a successful login's token goes to SDKEfidaChannel.verifyToken, other results reach
 * loginListener as 3 or 2, and logout sends 1 only when a logoutListener is set.
 */
package com.lorvaria.sdk;

import com.efida.egc.ipay.EfidaUserListener;

final class EfidaUserCallback implements EfidaUserListener {
	final SDKEfidaChannel channel;

	EfidaUserCallback(SDKEfidaChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onLogin(int status, String token) {
		if (status == EfidaUserListener.SUCCESS) {
			SDKEfidaChannel.verifyToken(this.channel, this.channel.context, token, this.channel.loginListener);
		} else {
			this.channel.loginListener.callback(status == EfidaUserListener.CANCEL ? 3 : 2, null);
		}
	}

	@Override
	public void onLogout() {
		if (this.channel.logoutListener != null) {
			this.channel.logoutListener.callback(1, null);
		}
	}
}
