package com.lorvaria.sdk;

import com.kaopu.supersdk.callback.KPGetCheckUrlCallBack;

/**
 * Kaopu checks a login against the game's account server.
 */
final class KaopuCheckUrlCallback implements KPGetCheckUrlCallBack {
	final SDKKaopuChannel channel;

	KaopuCheckUrlCallback(SDKKaopuChannel channel) {
		this.channel = channel;
	}

	@Override
	public String getCheckUrl() {
		return GameSDK.Const.URL;
	}
}
