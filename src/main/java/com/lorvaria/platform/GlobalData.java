package com.lorvaria.platform;

import android.os.Bundle;

public class GlobalData {

	/**
	 * Filled by the game before it calls the SDK (moyoAppId, moyoAppKey, cid, app, keys of each channel).
	 */
	public static Bundle initData = new Bundle();
}
