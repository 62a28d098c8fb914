/*
 * Adapts the Downjoy SDK to OnMoyoProcessListener callbacks through a lazily created singleton.
 * initDJSdk creates the Downjoy object and registers the logout listener. Login, pay, pause and
 * resume do nothing while that object is null, and destroy sets it back to null. A login token
 * goes through verifyToken, which posts a user_act JSON request via NetManager and hands the
 * progress dialog to DJVerifyCallback.
 */
package com.lorvaria.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.downjoy.Downjoy;
import com.downjoy.LogoutListener;
import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKDJChannel {		// 渠道当乐
	private static SDKDJChannel instance;
	private Downjoy downjoy = null;
	/**
	 * Set by floatLogoutListener and null until then; it is package-private, so listener classes
	 * in this package that hold this instance can read it.
	 */
	OnMoyoProcessListener logoutListener = null;
	
	// 当乐自定监听
	private LogoutListener downjoyLogoutListener = new DJLogoutListener(this);

	/**
	 * 用渠道token到服务器验证登录
	 */
	static void verifyToken(SDKDJChannel channel, Context context, String token, OnMoyoProcessListener listener) {
		// The dialog cannot be cancelled and is passed only to DJVerifyCallback, so closing it
		// depends on that callback.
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
			// A failed put is only printed; the request still goes out with the fields added
			// before it.
			e.printStackTrace();
		}
		NetManager.getInstance().httpRequestEx(object.toString(), null, NetManager.CMDData.FT_JSON, new DJVerifyCallback(channel, listener, dialog, context));
	}

	public static SDKDJChannel getInstance() {
		if (instance == null) {
			instance = new SDKDJChannel();
		}
		return instance;
	}

	public void destroy() {
		// Setting the field to null after destroy turns later login, pay, pause and resume calls
		// into no-ops until initDJSdk runs again.
		if (downjoy != null) {
			downjoy.destroy();
			downjoy = null;
		}
	}

	/**
	 * Needs initDJSdk to have run and an Activity context, because downjoy is used directly and
	 * the context is cast.
	 */
	public void exitSDK(Context activity, OnMoyoProcessListener exitListener) {
		// 当乐框架适配
		downjoy.openExitDialog((Activity) activity, new DJExitListener(this, exitListener));
	}

	public void floatLogoutListener(OnMoyoProcessListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	public void initDJSdk(final Context activity, Bundle b, final OnMoyoProcessListener initCallback) {
		// The four credentials come from the bundle, and the appKey entry is passed as the private
		// key argument.
		String merchantId = b.getString("merchantId");
		String appId = b.getString("appId");
		String serverSeqNum = b.getString("serverSeqNum");
		String privateKey = b.getString("appKey");
		downjoy = Downjoy.getInstance(activity, merchantId, appId, serverSeqNum, privateKey, new DJInitListener(this, initCallback));
		downjoy.showDownjoyIconAfterLogined(true);
		downjoy.setInitLocation(1); 
		downjoy.setLogoutListener(downjoyLogoutListener);	 // 支持用户切换
	}

	public void loginSDK(Context context, OnMoyoProcessListener loginListener) {
		if (downjoy != null) {
			downjoy.openLoginDialog((Activity) context, new DJLoginListener(
					this, context, loginListener));
		}
	}

	/**
	 * 暂停
	 */
	public void pause() {
		if (downjoy != null) {
			downjoy.pause();
		}
	}

	/**
	 * 支付
	 */
	public void payDJSDK(Context activity, MoyoPayInfo info, OnMoyoProcessListener listener) {
		if (downjoy != null) {
			StringBuilder cps = new StringBuilder();
			// Builds the pass-through string mid|moyoAppId|cid|orderId|userInfo; for example, mid
			// 7, app 100, cid 3, order A1 and user info u give 7|100|3|A1|u.
			cps.append(info.getMid()).append("|");
			cps.append(GlobalData.initData.getInt("moyoAppId")).append("|");
			cps.append(GlobalData.initData.getInt("cid")).append("|");
			cps.append(info.getOrderId()).append("|");			// 设置透传参数
			cps.append(info.getUserInfo());
			String cpsStr = cps.toString();							
			String payName = info.getProductName();
			// The count and product name form the description; for example, 10 and a name X give
			// 10个X.
			String description = info.getCount() + "个" + info.getProductName();
			String serverName = info.getServerName();
			String roleName = info.getRoleName();
			
			downjoy.openPaymentDialog((Activity) activity, info.getPrice(), payName, description, cpsStr, serverName, roleName, new DJPayListener(this, listener, info));
		}
	}

	/**
	 * 恢复
	 */
	public void resume(Context context) {
		if (downjoy != null) {
			downjoy.resume((Activity) context);
		}
	}
}
