/*
 * Maps Efida's exit dialog answer to the game's codes: confirmed gives 1, declined gives 3, so
 * this path never reports 2 and data is always null.
 */
package com.lorvaria.sdk;

import com.efida.egc.ipay.EfidaExitListener;
import com.lorvaria.interfaces.OnMoyoProcessListener;

final class EfidaExitCallback implements EfidaExitListener {
	final SDKEfidaChannel channel;
	private final OnMoyoProcessListener exitListener;

	EfidaExitCallback(SDKEfidaChannel channel, OnMoyoProcessListener exitListener) {
		this.channel = channel;
		this.exitListener = exitListener;
	}

	@Override
	public void onExit(boolean confirmed) {
		this.exitListener.callback(confirmed ? 1 : 3, null);
	}
}
