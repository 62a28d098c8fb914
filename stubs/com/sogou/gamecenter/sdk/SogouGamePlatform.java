// Stand-in for the Sogou game platform SDK (the SDK can't be had here): it only records its release.
package com.sogou.gamecenter.sdk;

public class SogouGamePlatform {

	private static SogouGamePlatform instance;

	public boolean terminated;

	public static SogouGamePlatform getInstance() {
		if (instance == null) {
			instance = new SogouGamePlatform();
		}
		return instance;
	}

	public void onTerminate() {
		terminated = true;
	}
}
