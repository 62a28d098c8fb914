/*
 * Connects the Huawei OpenSDK, account service and buoy window to OnMoyoProcessListener callbacks
 * through a lazily created singleton. initHuaWeiSDK must run first: it stores the context that
 * verifyToken uses for its dialog and request fields, and maps the init return code to listener
 * code 1 or 2. Payment builds a signed parameter map and hands the result to HuaweiPayHandler. The
 * floating logout listener is kept in GlobalParam, where ChangeUserReceiver calls it on a
 * switch-user broadcast.
 */
package com.lorvaria.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.android.huawei.pay.plugin.IPayHandler;
import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.util.DebugConfig;
import com.huawei.gb.huawei.GlobalParam;
import com.huawei.hwid.openapi.OpenHwID;
import com.huawei.opensdk.OpenSDK;
import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKHuaWeiChannel {
	/**
	 * Orientation codes sent as screentOrient: PAY_ORI_L when sdkType is 0, otherwise PAY_ORI_P.
	 */
	public static final int PAY_ORI_L = 2;
	public static final int PAY_ORI_P = 1;
	
	
	/**
	 * Set by initHuaWeiSDK and read by verifyToken, so the dialog and the IMEI and size lookups
	 * need init to have run.
	 */
	Context context = null;
	OnMoyoProcessListener loginListener;
	OnMoyoProcessListener payListener;
	private static SDKHuaWeiChannel instance;

	/**
	 * 用渠道token到服务器验证登录
	 */
	static void verifyToken(SDKHuaWeiChannel channel, String token, OnMoyoProcessListener listener) {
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
		// HuaweiVerifyCallback receives the listener and the non-cancelable dialog, and nothing
		// else here keeps the dialog.
		NetManager.getInstance().httpRequestEx(object.toString(), null, NetManager.CMDData.FT_JSON, new HuaweiVerifyCallback(channel, listener, dialog));
	}

	public static SDKHuaWeiChannel getInstance() {
		if (instance == null) {
			instance = new SDKHuaWeiChannel();
		}
		return instance;
	}

	public void destroy(Context context) {
		// 释放帐号服务
		OpenHwID.releaseResouce();
		BuoyOpenSDK.getIntance().destroy(context);
	}

	public void exitHuawei(Context context, OnMoyoProcessListener listener) {
		UtilsMoyo.exitSDK(context, new HuaweiExitCallback(this, listener));
	}

	public void floatLogoutListener(OnMoyoProcessListener logoutListener) {
		// Stored statically so ChangeUserReceiver can call it with code 1 when the broadcast value
		// is 1.
		GlobalParam.logoutListener = logoutListener;
	}

	public void initHuaWeiSDK(Context context, OnMoyoProcessListener callback) {
		this.context = context;
		int init = OpenSDK.init((Activity) context, GlobalData.initData.getString("APP_ID"), GlobalData.initData.getString("PAY_ID"), GlobalData.initData.getString("BUO_SECRET"),
				new HuaweiInitCallback(this, context));
		DebugConfig.d("HW", "OpenSDK init retCode is:" + init);
		// A return code of 0 reports 1 to the caller, and any other code reports 2.
		if (init == 0) {
			callback.callback(1, null);
		} else {
			callback.callback(2, null);
		}
	}

	public void loginSDK(Context context, OnMoyoProcessListener loginListener) {
		// Kept in a field for the callbacks built with this instance, since OpenSDK.start returns
		// no result here.
		this.loginListener = loginListener;
		OpenSDK.start();
	}

	public void pause(Context context) {
		BuoyOpenSDK.getIntance().hideSmallWindow(context);
		// Pausing hides both buoy windows, while resume shows only the small one.
		BuoyOpenSDK.getIntance().hideBigWindow(context);
	}

	public void payHuaweiSDK(Context context, MoyoPayInfo payInfo,OnMoyoProcessListener listener) {

		this.payListener = listener;

		StringBuilder builder = new StringBuilder();
		builder.append(payInfo.getMid()).append("|");
		builder.append(GlobalData.initData.getInt("moyoAppId")).append("|");
		builder.append(GlobalData.initData.getInt("cid")).append("|");
		builder.append(payInfo.getOrderId()).append("|");
		// extReserved carries mid|moyoAppId|cid|orderId|userInfo, for example 7|100|3|A1|u.
		builder.append(payInfo.getUserInfo());

		String signStr = builder.toString();

		Map<String, String> payParams = new HashMap<String, String>();
		payParams.put("userID", GlobalData.initData.getString("PAY_ID"));
		payParams.put("applicationID", GlobalData.initData.getString("APP_ID"));
		// The integer price gets a .00 suffix, so 6 gives 6.00.
		payParams.put("amount", payInfo.getPrice()+".00");
		payParams.put("productName", payInfo.getProductName());
		payParams.put("productDesc", payInfo.getProductName());
		payParams.put("requestId", payInfo.getOrderId());

		// Only these six entries are signed, so the matching values in paramsMap must stay equal
		// to them or the sign no longer covers what is sent.
		String noSign = HuaweiPayUtil.getSignData(payParams);
		DebugConfig.d("startPay", "签名参数noSign：" + noSign);
		String sign = Rsa.sign(noSign, GlobalData.initData.getString("PAY_RSA_PRIVATE")); // 签名算法
		DebugConfig.d("startPay", "签名： " + sign);
		
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("amount", payInfo.getPrice()+".00"); 					// 单位是元
		paramsMap.put("productName", payInfo.getProductName());
		paramsMap.put("requestId", payInfo.getOrderId());
		paramsMap.put("productDesc", payInfo.getProductName());
		paramsMap.put("userName", "Example Ltd");
		paramsMap.put("applicationID", GlobalData.initData.getString("APP_ID"));
		paramsMap.put("userID", GlobalData.initData.getString("PAY_ID"));
		paramsMap.put("sign", sign);
		paramsMap.put("notifyUrl", null);
		paramsMap.put("extReserved", signStr);
		paramsMap.put("serviceCatalog", "X6");
		paramsMap.put("showLog", true);
		paramsMap.put("screentOrient", GlobalData.initData.getInt("sdkType")==0?PAY_ORI_L:PAY_ORI_P);
		DebugConfig.d("startPay", "支付请求参数 : " + paramsMap.toString());
		IHuaweiPay huaweipay = new MobileSecurePayHelper();
		huaweipay.startPay((Activity) context, paramsMap, payHandler);
	}

	/**
	 * Created with this instance when the object is built, so it is ready even though it is
	 * declared after the method that uses it.
	 */
	private IPayHandler payHandler = new HuaweiPayHandler(this);

	public void resume(Context context) {
		BuoyOpenSDK.getIntance().showSmallWindow(context);
	}

}
