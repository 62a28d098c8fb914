// Stand-in for the Efida channel SDK (the SDK can't be had here). It shows no screens: login answers
// at once with a token made from the app id, payment answers unpaid and exit confirms, unless a test's
// own calls set other answers; logout tells the user listener at once.
package com.efida.egc;

import android.content.Context;

import com.efida.egc.ipay.EfidaExitListener;
import com.efida.egc.ipay.EfidaPayListener;
import com.efida.egc.ipay.EfidaUserListener;

public class EfidaFee {
	private static EfidaFee instance;
	private static int loginStatus = EfidaUserListener.SUCCESS;
	private static String loginToken = null;
	private static int payStatus = EfidaPayListener.FAIL;

	/** The amount, in fen, of the last payment asked for. */
	public static int lastPayAmount;

	private String appId;
	private EfidaUserListener userListener;

	public static EfidaFee getInstance() {
		if (instance == null) {
			instance = new EfidaFee();
		}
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

	public void appInit(Context context, String appId, String appKey) {
		this.appId = appId;
	}

	public void setUserListener(EfidaUserListener listener) {
		userListener = listener;
	}

	public void login(Context context, String extra) {
		userListener.onLogin(loginStatus, loginToken != null ? loginToken : "efida-" + appId + "-user");
	}

	public void logout(Context context, String extra) {
		userListener.onLogout();
	}

	public void pay(Context context, int fen, String productName, String extra, String notifyUrl, EfidaPayListener listener) {
		lastPayAmount = fen;
		listener.onPayResult(payStatus);
	}

	public void exit(Context context, EfidaExitListener listener) {
		listener.onExit(true);
	}

	public void appDestroy(Context context) {
	}
}
