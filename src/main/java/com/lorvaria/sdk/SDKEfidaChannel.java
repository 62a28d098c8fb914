/*
 * Adapts the Efida fee SDK to OnMoyoProcessListener callbacks through a lazily created singleton.
 * initSDK stores the context, initializes the SDK with appid and appkey from GlobalData.initData,
 * registers EfidaUserCallback and reports code 1 at once. loginSDK and logout store their
 * listeners in fields before calling the SDK, so the user callback holding this instance can reach
 * them. verifyToken posts a login token to the server behind a non-cancelable progress dialog.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;
import android.content.Context;

import com.efida.egc.EfidaFee;
import com.efida.egc.ipay.EfidaUserListener;
import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKEfidaChannel {
	static String TAG = SDKEfidaChannel.class.getName();
	public static SDKEfidaChannel instance = null;

	Context context = null;

	OnMoyoProcessListener loginListener = null;
	OnMoyoProcessListener logoutListener = null;

	/**
	 * Built with this instance during construction, so it exists before initSDK registers it.
	 */
	private EfidaUserListener userListener = new EfidaUserCallback(this);

	/**
	 * 用渠道token到服务器验证登录
	 */
	static void verifyToken(SDKEfidaChannel channel, Context context, String token, OnMoyoProcessListener listener) {
		ProgressDialog dialog = ProgressDialog.show(context, "", "登录中...", true);
		dialog.setCancelable(false);
		JSONObject object = new JSONObject();
		try {
			object.put("mod", "user_act");
			object.put("system", "android");
			object.put("app", GlobalData.initData.getString("app"));
			object.put("imei", UtilsMoyo.getImei(context));
			object.put("cid", GlobalData.initData.getInt("cid"));
			object.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(context));
			object.put("appid", GlobalData.initData.getInt("moyoAppId"));
			object.put("appkey", GlobalData.initData.getString("moyoAppKey"));
			object.put("token", token);
		} catch (JSONException e) {
			// JSON errors are only printed; the request is still sent with whatever fields were
			// added.
			e.printStackTrace();
		}
		NetManager.getInstance().httpRequestEx(object.toString(), null, NetManager.CMDData.FT_JSON, new EfidaVerifyCallback(channel, listener, dialog, context));
	}

	public static SDKEfidaChannel getInstance() {
		if (instance == null) {
			instance = new SDKEfidaChannel();
		}
		return instance;
	}

	public void destroy(Context context) {
		EfidaFee.getInstance().appDestroy(context);
	}

	public void exit(Context context, OnMoyoProcessListener exitListener) {
		EfidaFee.getInstance().exit(context, new EfidaExitCallback(this, exitListener));
	}

	public void initSDK(Context context, OnMoyoProcessListener callback) {
		this.context = context;

		EfidaFee.getInstance().appInit(context, GlobalData.initData.getString("appid"), GlobalData.initData.getString("appkey"));

		EfidaFee.getInstance().setUserListener(userListener);
		// Success is reported right after appInit returns, without waiting for any SDK callback.
		callback.callback(1, null);
	}

	public void loginSDK(Context context, OnMoyoProcessListener loginListener) {
		// Stored before login starts, so a result that arrives through the user listener has a
		// listener to reach.
		this.loginListener = loginListener;
		EfidaFee.getInstance().login(context, "12");
	}

	public void logout(Context context, OnMoyoProcessListener logoutListener) {
		this.logoutListener = logoutListener;
		EfidaFee.getInstance().logout(context, "1213323");
	}

	public void paySDK(Context context, MoyoPayInfo payInfo, OnMoyoProcessListener callbackListener) {

		StringBuilder extStr = new StringBuilder();
		extStr.append(payInfo.getMid()).append("|");
		extStr.append(GlobalData.initData.getInt("moyoAppId")).append("|");
		extStr.append(GlobalData.initData.getInt("cid")).append("|");
		extStr.append(payInfo.getOrderId()).append("|");
		extStr.append(payInfo.getUserInfo());

		// The price is multiplied by 100 before the SDK sees it (6 becomes 600), and the extension
		// string has the form mid|moyoAppId|cid|orderId|userInfo.
		EfidaFee.getInstance().pay(context, payInfo.getPrice() * 100, payInfo.getProductName(), extStr.toString(), "", new EfidaPayCallback(this, callbackListener, payInfo));
	}
}
