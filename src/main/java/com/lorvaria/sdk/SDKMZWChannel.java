/*
 * Wraps MzwSdkController for the host app's init, login, pay and exit calls, passing each one a
 * callback object that holds this channel. The single shared instance keeps the last `context` and
 * login listener. `requestMoyoLogin` uses that context to post a channel token to the moyo server
 * as a `user_act` request, so `initMZWSDK` or `loginMZWSDK` must have run first.
 */
package com.lorvaria.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;
import com.muzhiwan.sdk.core.MzwSdkController;
import com.muzhiwan.sdk.service.MzwOrder;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKMZWChannel {
	static String TAG = SDKMZWChannel.class.getName();
	public static SDKMZWChannel instance;
	Context context;
	OnMoyoProcessListener loginListener;
	 
	/**
	 * Handler bound to this channel; it is built when the object is created.
	 */
	Handler mHandler = new MZWHandler(this);
	
	private SDKMZWChannel(){
		
	}
	
	// 用渠道返回的token登录moyo服务器
	static void requestMoyoLogin(SDKMZWChannel channel, String token, OnMoyoProcessListener listener) {
		// Non-cancelable progress dialog; it is handed to MZWUserLoginCallback, which receives the
		// server reply.
		final ProgressDialog dialog = ProgressDialog.show(channel.context, "",
				"登录中...", true);
		dialog.setCancelable(false);

		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("mod", "user_act");
			jsonObj.put("system", "android");
			jsonObj.put("app", GlobalData.initData.getString("app"));
			jsonObj.put("imei", UtilsMoyo.getImei(channel.context));
			jsonObj.put("cid", GlobalData.initData.getInt("cid"));
			jsonObj.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(channel.context));
			jsonObj.put("appid", GlobalData.initData.getInt("moyoAppId"));
			jsonObj.put("appkey", GlobalData.initData.getString("moyoAppKey"));
			jsonObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		NetManager.getInstance().httpRequestEx(jsonObj.toString(), null, NetManager.CMDData.FT_JSON,
				new MZWUserLoginCallback(channel, listener, dialog));
	}
	
	public static SDKMZWChannel getInstance(){
		// The instance is made on the first call, and every later call returns that same object.
		if(instance==null){
			instance = new SDKMZWChannel();
		}
		return instance;
	}
	
	public void destroy(){
		MzwSdkController.getInstance().destory();
	}
	
	public void exitMZWSDK(Context context, OnMoyoProcessListener moListener) {
		UtilsMoyo.exitSDK(context, new MZWExitCallback(this, moListener));
	}

	public void initMZWSDK(Context context, OnMoyoProcessListener listener) {
		this.context = context;
		// Orientation value for the SDK: `sdkType` 0 gives 2, and any other value gives 1.
		int landscape =2;
		if (GlobalData.initData.getInt("sdkType") == 0) {
			landscape =2;
		}else{
			landscape =1;
		}
		
		 
		MzwSdkController.getInstance().init((Activity)context, landscape, new MZWInitCallback(this, listener));
	}

	public void loginMZWSDK(Context context, OnMoyoProcessListener listener){  
		this.loginListener = listener;
		this.context = context;
		MzwSdkController.getInstance().doLogin(new MZWLoginCallback(this, listener));
	}	
	
	public void logoutMZWSDK(OnMoyoProcessListener listener){ 
	}	
	
	public void payMZWSDK(Context context, MoyoPayInfo payInfo, OnMoyoProcessListener listener){
		
		
		// Pipe-joined payload in the order mid|moyoAppId|cid|orderId|userInfo, for example
		// "m1|100|7|o9|u1"; MzwOrder carries it back to identify the order.
		String extern = payInfo.getMid() + "|"
				+ GlobalData.initData.getInt("moyoAppId") + "|"
				+ GlobalData.initData.getInt("cid") + "|" + payInfo.getOrderId()
				+ "|" + payInfo.getUserInfo();
		MzwOrder mzwOrder = new MzwOrder();
		mzwOrder.setExtern(extern);
		mzwOrder.setMoney(payInfo.getPrice());
		mzwOrder.setProductdesc(payInfo.getProductName());
		mzwOrder.setProductid(payInfo.getProductId());
		mzwOrder.setProductname(payInfo.getProductName());
		 
		System.out.println("sssssssssss--->"+mzwOrder.toString());
		MzwSdkController.getInstance().doPay(mzwOrder, new MZWPayCallback(this, listener, payInfo));
	
	}
}
