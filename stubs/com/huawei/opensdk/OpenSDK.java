// Stand-in for the Huawei open SDK (the SDK can't be had here). init answers 0 (success) and keeps
// the callback; start() signs the user in at once through it with a token made from the app id.
// A test's own calls set another init code or login answer.
package com.huawei.opensdk;

import android.app.Activity;

public class OpenSDK {
	private static int initCode = 0;
	private static int loginStatus = UserCallback.SUCCESS;
	private static String loginToken = null;
	private static String appId;
	private static UserCallback callback;

	public static void answerInit(int code) {
		initCode = code;
	}

	/** token null: one made from the app id. */
	public static void answerLogin(int status, String token) {
		loginStatus = status;
		loginToken = token;
	}

	public static int init(Activity activity, String appId, String payId, String buoySecret, UserCallback callback) {
		OpenSDK.appId = appId;
		OpenSDK.callback = callback;
		return initCode;
	}

	public static void start() {
		callback.onLogin(loginStatus, loginToken != null ? loginToken : "hw-" + appId + "-user");
	}
}
