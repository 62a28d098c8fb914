// Stand-in for the Downjoy channel SDK (the SDK can't be had here). It shows no dialogs: init
// succeeds, login answers at once with a token made from the app id, payment answers unpaid and
// exit confirms. A test's own calls set other answers or set off a logout.
package com.downjoy;

import android.app.Activity;
import android.content.Context;

public class Downjoy {
	private static Downjoy instance;
	private static int loginStatus = CallbackListener.SUCCESS;
	private static String loginToken = null;
	private static int payStatus = CallbackListener.FAIL;

	private final String appId;
	private LogoutListener logoutListener;

	private Downjoy(String appId) {
		this.appId = appId;
	}

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum,
			String appKey, CallbackListener initListener) {
		instance = new Downjoy(appId);
		initListener.callback(CallbackListener.SUCCESS, null);
		return instance;
	}

	/** token null: one made from the app id. */
	public static void answerLogin(int status, String token) {
		loginStatus = status;
		loginToken = token;
	}

	public static void answerPay(int status) {
		payStatus = status;
	}

	/** Logs the user out, as from the Downjoy icon. */
	public static void logout() {
		instance.logoutListener.onLogout();
	}

	public void showDownjoyIconAfterLogined(boolean show) {
	}

	public void setInitLocation(int location) {
	}

	public void setLogoutListener(LogoutListener listener) {
		logoutListener = listener;
	}

	public void openLoginDialog(Activity activity, CallbackListener listener) {
		listener.callback(loginStatus, loginToken != null ? loginToken : "dj-" + appId + "-user");
	}

	public void openPaymentDialog(Activity activity, float money, String name, String description, String extra,
			String serverName, String roleName, CallbackListener listener) {
		listener.callback(payStatus, null);
	}

	public void openExitDialog(Activity activity, CallbackListener listener) {
		listener.callback(CallbackListener.SUCCESS, null);
	}

	public void pause() {
	}

	public void resume(Activity activity) {
	}

	public void destroy() {
	}
}
