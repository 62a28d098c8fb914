// Stand-in for the Huawei game-box float icon SDK (the SDK can't be had here): it shows no icon.
package com.huawei.gamebox.buoy.sdk.impl;

import android.content.Context;

public class BuoyOpenSDK {
	private static final BuoyOpenSDK instance = new BuoyOpenSDK();

	public static BuoyOpenSDK getIntance() {
		return instance;
	}

	public void showSmallWindow(Context context) {
	}

	public void hideSmallWindow(Context context) {
	}

	public void hideBigWindow(Context context) {
	}

	public void destroy(Context context) {
	}
}
