/*
 * Application subclass that takes the Sogou game platform singleton when the application object is
 * built, logs creation, and passes onTerminate to that platform after the framework's own
 * handling.
 */
package com.lorvaria.conan.sougou;

import android.app.Application;

import com.lorvaria.platform.Logger;
import com.sogou.gamecenter.sdk.SogouGamePlatform;

public class GameApplication extends Application {
	private static final String TAG = GameApplication.class.getSimpleName();
	private SogouGamePlatform platform = SogouGamePlatform.getInstance();

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.d(TAG, "GameApplication");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Logger.d(TAG, "onTerminate");
		platform.onTerminate();
	}
}
