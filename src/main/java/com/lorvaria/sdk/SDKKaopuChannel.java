/*
 * Adapts the Kaopu super SDK to OnMoyoProcessListener callbacks through a lazily created
 * singleton. initSDK stores the context that verifyToken later uses, shows the guide, registers
 * the check-URL callback and starts authorization. Login, logout, pay and auth are handed callback
 * classes built with this instance. Payment and role reporting both need the SDK to report a
 * logged-in user.
 */
package com.lorvaria.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.model.params.PayParams;
import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKKaopuChannel {		// 渠道 考普
	public static SDKKaopuChannel instance;
	/**
	 * Set by initSDK, and verifyToken shows its dialog and reads device data from it, so init must
	 * run before a token is verified.
	 */
	Context context = null;

	/**
	 * 用渠道token到服务器验证登录
	 */
	static void verifyToken(SDKKaopuChannel channel, String token, OnMoyoProcessListener listener) {
		ProgressDialog dialog = ProgressDialog.show(channel.context, "", "登录中...", true);
		dialog.setCancelable(false);
		JSONObject object = new JSONObject();
		try {
			object.put("mod", "user_act");
			object.put("system", "android");
			object.put("app", GlobalData.initData.getString("app"));
			object.put("imei", UtilsMoyo.getImei(channel.context));
			object.put("cid", GlobalData.initData.getInt("cid"));
			object.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(channel.context));
			object.put("appid", GlobalData.initData.getInt("moyoAppId"));
			object.put("appkey", GlobalData.initData.getString("moyoAppKey"));
			object.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The non-cancelable dialog is handed to KaopuVerifyCallback together with the listener.
		NetManager.getInstance().httpRequestEx(object.toString(), null, NetManager.CMDData.FT_JSON, new KaopuVerifyCallback(channel, listener, dialog));
	}

	public static SDKKaopuChannel getInstance() {
		if (instance == null) {
			instance = new SDKKaopuChannel();
		}
		return instance;
	}

	public void destroy() {
		KPSuperSDK.release();
	}

	public void floatLogoutListener(OnMoyoProcessListener listener) {
		KPSuperSDK.registerLogoutCallBack(new KaopuLogoutCallback(this,listener)); 
	}

	public void initSDK(Context context, OnMoyoProcessListener authListener) {
		this.context = context;
		KPSuperSDK.startGuide(context); 						// 接入图片引导类
		KPSuperSDK.setGetCheckUrlCallBack(new KaopuCheckUrlCallback(this));
		// Auth starts last, after the guide and the check-URL callback are in place.
		KPSuperSDK.auth((Activity) context, null, new KaopuAuthCallback(this, authListener));
	}

	public void loginSDK(Context context, OnMoyoProcessListener callback) {
		KPSuperSDK.login((Activity) context, new KaopuLoginCallback(this, callback));
	}

	public void paySDK(Context context, MoyoPayInfo payInfo, OnMoyoProcessListener payCallback) {
		if (!KPSuperSDK.isLogin()) { 	// 判断用户是否已经登录,登录后再调用支付方法
			Toast.makeText(context, "请先登录", Toast.LENGTH_LONG).show();
			// Returning here never calls payCallback, so a caller waiting for a pay result gets
			// none when no user is logged in.
			return;
		}

		StringBuilder extData = new StringBuilder();
		extData.append(payInfo.getMid()).append("|");
		extData.append(GlobalData.initData.getInt("moyoAppId")).append("|");
		extData.append(GlobalData.initData.getInt("cid")).append("|");
		extData.append(payInfo.getOrderId()).append("|");
		extData.append(payInfo.getUserInfo());

		// The price widens to a double for the SDK, so 6 becomes 6.0.
		double amount = payInfo.getPrice();
		PayParams params = new PayParams();
		params.setAmount(amount);
		params.setGamename(KPSuperSDK.getGameName());
		params.setGameserver(String.valueOf(payInfo.getServerId()));
		params.setRolename(payInfo.getRoleName());
		// The order id field carries the full string mid|moyoAppId|cid|orderId|userInfo rather
		// than the bare order id, for example 7|100|3|A1|u.
		params.setOrderid(extData.toString());
		params.setCurrencyname(payInfo.getProductName());
		// The purchase count is passed as the proportion.
		params.setProportion(payInfo.getCount());
		params.setCustomPrice(false);
		params.setCustomText("0.01元兑换500钻石");

		KPSuperSDK.pay((Activity) context, params, new KaopuPayCallback(this, payCallback, payInfo));
	}

	public void resume(Context activity) {
		// resume shows the floating view and stop closes it, and both need an Activity context.
		KPSuperSDK.showFloatView((Activity) activity);
	}

	public void stop(Context activity) {
		KPSuperSDK.closeFloatView((Activity) activity);
	}

	public void submitExtendData(Context context) {
		try {
			if (KPSuperSDK.isLogin()) {
				// Level, server name, role name and id are read from GlobalData.initData, and any
				// exception while reading or reporting is caught and printed.
				int roleLevel = GlobalData.initData.getInt("kp_roleLevel");
				KPSuperSDK.setUserGameRole(context, GlobalData.initData.getString("kp_serviceName"), GlobalData.initData.getString("kp_roleName"), 
						GlobalData.initData.getString("kp_id"), roleLevel);
			} else {
				Toast.makeText(context, "请先登录", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
