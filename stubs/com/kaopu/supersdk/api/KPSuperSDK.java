// Stand-in for the Kaopu super SDK (the SDK can't be had here). It shows no screens: auth succeeds
// and asks for the check address, login answers at once with a token made from the game name,
// payment answers unpaid; the role and the payment asked for are recorded. A test's own calls set
// other answers or set off a logout.
package com.kaopu.supersdk.api;

import android.app.Activity;
import android.content.Context;

import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPGetCheckUrlCallBack;
import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.kaopu.supersdk.callback.KPPayCallBack;
import com.kaopu.supersdk.model.params.PayParams;

public class KPSuperSDK {
	private static int loginStatus = KPLoginCallBack.SUCCESS;
	private static String loginToken = null;
	private static int payStatus = KPPayCallBack.FAIL;
	private static boolean login;
	private static KPGetCheckUrlCallBack checkUrlCallBack;
	private static KPLogoutCallBack logoutCallBack;

	/** Recorded: the check address given at auth, the last role set, the last payment asked for. */
	public static String checkUrl;
	public static String role;
	public static PayParams lastPay;

	/** token null: one made from the game name. */
	public static void answerLogin(int status, String token) {
		loginStatus = status;
		loginToken = token;
	}

	public static void answerPay(int status) {
		payStatus = status;
	}

	/** Logs the user out, as from the float view. */
	public static void logout() {
		login = false;
		logoutCallBack.onLogout();
	}

	public static void startGuide(Context context) {
	}

	public static void setGetCheckUrlCallBack(KPGetCheckUrlCallBack callBack) {
		checkUrlCallBack = callBack;
	}

	public static void auth(Activity activity, Object config, KPAuthCallBack callBack) {
		checkUrl = checkUrlCallBack.getCheckUrl();
		callBack.onAuth(true);
	}

	public static void login(Activity activity, KPLoginCallBack callBack) {
		login = loginStatus == KPLoginCallBack.SUCCESS;
		callBack.onLogin(loginStatus, loginToken != null ? loginToken : "kp-" + getGameName() + "-user");
	}

	public static boolean isLogin() {
		return login;
	}

	public static String getGameName() {
		return "game";
	}

	public static void pay(Activity activity, PayParams params, KPPayCallBack callBack) {
		lastPay = params;
		callBack.onPay(payStatus);
	}

	public static void registerLogoutCallBack(KPLogoutCallBack callBack) {
		logoutCallBack = callBack;
	}

	public static void setUserGameRole(Context context, String serverName, String roleName, String roleId, int roleLevel) {
		role = serverName + "|" + roleName + "|" + roleId + "|" + roleLevel;
	}

	public static void showFloatView(Activity activity) {
	}

	public static void closeFloatView(Activity activity) {
	}

	public static void release() {
		login = false;
	}
}
