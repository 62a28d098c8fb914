/*
 * Bridges WGPlatform (QQ and WeChat login) and Unipay payment to the moyo server through one
 * shared instance. `loginQQSDK` or `loginWXSDK` records the listener and sets `loginType` to 1 or
 * 2, then starts the platform login; QQWGObserver receives the outcome. `requestMoyoLogin` then
 * sends the tokens stored in QQLoginInfo as a `user_act` request. `pay` and `requestRePay` send
 * signed `pay_act` requests, and `loginType` picks "qq" or "wx" in each one. `initQQSDK` must run
 * first, with an Activity, because it registers the observer. The host activity must forward its
 * lifecycle calls to the matching methods here.
 */
package com.lorvaria.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.Logger;
import com.lorvaria.platform.UtilsMoyo;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKQQChannel {

	/**
	 * Lazily created single instance returned by `getInstance`.
	 */
	private static SDKQQChannel qqInstance;
 
	/**
	 * Last pay request, kept so callbacks holding this channel can read it after the request
	 * returns.
	 */
	MoyoPayInfo payInfo;
    /**
     * Only the value "java" makes `initQQSDK` register QQWGObserver.
     */
    String observerType = "java";

	OnMoyoProcessListener loginListener = null;
	OnMoyoProcessListener payListener;
	ProgressDialog loadingDialog = null;
	Context context = null;
	UnipayPlugAPI unipayApi = null;
	/**
	 * 0 until a login starts, 1 for QQ, 2 for WeChat. In the pay paths any value other than 1,
	 * including 0, is sent as "wx".
	 */
	int loginType = 0;
	

	byte[] cachedBytes=null;
	
	private SDKQQChannel() {
		// 私有构造函数
	}

	// 用QQ/微信登录信息登录moyo服务器
	static void requestMoyoLogin(SDKQQChannel channel, int type) {
		// Does nothing unless a login listener was stored by `loginQQSDK` or `loginWXSDK`.
		if (channel.loginListener != null) {
			final ProgressDialog dialog = ProgressDialog.show(channel.context, "",
					"登录中...", true);

			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("mod", "user_act");
				jsonObj.put("system", "android");
				jsonObj.put("app", "qq");
				// Also writes "qq" into the global init data; the WeChat branch below changes only
				// the request JSON, not this global value.
				GlobalData.initData.putString("app", "qq");
				jsonObj.put("imei", UtilsMoyo.getImei(channel.context));
				jsonObj.put("cid", GlobalData.initData.getInt("cid"));
				jsonObj.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(channel.context));
				jsonObj.put("appid", GlobalData.initData.getInt("moyoAppId"));
				jsonObj.put("appkey", GlobalData.initData.getString("moyoAppKey"));
				jsonObj.put("pay_token", QQLoginInfo.payToken);
				jsonObj.put("openkey", QQLoginInfo.accessToken);
				jsonObj.put("openid", QQLoginInfo.openId);
				jsonObj.put("pf", QQLoginInfo.pf);
				jsonObj.put("pfkey", QQLoginInfo.pfKey);
				jsonObj.put("org_loc", "/relation/qqprofile");
				// The token is openId|accessToken|org_loc, for example
				// "o1|a2|/relation/qqprofile".
				jsonObj.put("token", QQLoginInfo.openId + "|" + QQLoginInfo.accessToken + "|/relation/qqprofile");
				// `put` replaces existing keys, so a WeChat login overwrites app, org_loc and
				// token with the wx values.
				if (channel.loginType == 2) {
					jsonObj.put("app", "wx");
					jsonObj.put("org_loc", "/relation/wxuserinfo");
					jsonObj.put("token", QQLoginInfo.openId + "|" + QQLoginInfo.accessToken + "|/relation/wxuserinfo");
				}
				// The `type` field is sent only when the caller passes 1.
				if (type == 1) {
					jsonObj.put("type", type);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NetManager.getInstance().httpRequestEx(jsonObj.toString(), null, NetManager.CMDData.FT_JSON,
					new QQLoginResultCallback(channel, type, dialog));
		}
	}

	// 向moyo服务器发起补单请求
	static void requestRePay(SDKQQChannel channel, Context context, MoyoPayInfo info) {
		JSONObject jsonObj = new JSONObject();
		try {
			// A single timestamp is captured because it must appear both in the signed string and
			// as `oid`; two reads could differ.
			long orderTime = System.currentTimeMillis();
			// Fields are joined by '#' in a fixed order ending with the app key, so any change to
			// the order or separator changes the `sign` hash. For example, count 10 after a QQ
			// login starts "10#qq#…".
			StringBuilder signString = new StringBuilder();
			signString.append(info.getCount()).append("#");
			// Only loginType 1 signs as "qq"; anything else signs as "wx", matching the `app`
			// field set below.
			if (channel.loginType == 1) {
				signString.append("qq#");
			} else {
				signString.append("wx#");
			}
			signString.append(info.getOrderId()).append("#")
			.append(GlobalData.initData.getInt("moyoAppId")).append("#")
			.append(GlobalData.initData.getInt("cid")).append("#")
			.append(UtilsMoyo.getImei(context)).append("#")
			.append(info.getMid()).append("#")
			.append("pay_act").append("#")
			.append(orderTime).append("#")
			.append("re_pay").append("#")
			.append("android").append("#")
			.append(UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(context)).append("#")
			.append(info.getUserInfo()).append("#")
			.append(info.getServerId()).append("#")
			.append(GlobalData.initData.getString("moyoAppKey"));

			jsonObj.put("mod", "pay_act");
			jsonObj.put("system", "android");
			if (channel.loginType == 1) {
				jsonObj.put("app", "qq");
			} else {
				jsonObj.put("app", "wx");
			}
			jsonObj.put("imei", UtilsMoyo.getImei(context));
			jsonObj.put("cid", GlobalData.initData.getInt("cid"));
			jsonObj.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(context));
			jsonObj.put("appid", GlobalData.initData.getInt("moyoAppId"));
			jsonObj.put("mid", info.getMid());
			jsonObj.put("userinfo", info.getUserInfo());
			jsonObj.put("org_loc", "re_pay");
			jsonObj.put("amount", info.getCount());
			jsonObj.put("oid", orderTime);
			jsonObj.put("app_oid", info.getOrderId());
			jsonObj.put("zoneid", info.getServerId());
			jsonObj.put("sign", UtilsMoyo.getPipaMd5(signString.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Logger.i("QQ", jsonObj.toString());
		NetManager.getInstance().httpRequestEx(jsonObj.toString(), null, NetManager.CMDData.FT_JSON,
				new QQRePayCallback(channel, context, info));
	}

	public static SDKQQChannel getInstance() {
		// 单件模式
		if (qqInstance == null) {
			qqInstance = new SDKQQChannel();
		}

		return qqInstance;
	}
	
	/**
	 * Starts as the value of ePlatform_None.
	 */
	protected static int platform = EPlatform.ePlatform_None.val();
	/**
	 * Unipay service callback bound to this channel, created with the instance.
	 */
	IUnipayServiceCallBackPro.Stub unipayCallback = new QQUnipayCallback(this);
	
	Handler handler = new QQHandler(this);

	/**
	 * Reads the stored login record; flag 0 means a record exists, and its platform number is
	 * mapped back to an enum. Any other flag gives ePlatform_None.
	 */
	public EPlatform getPlatform(){
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);
		
		if(ret.flag == 0)
		{
			return EPlatform.getEnum(ret.platform);
		}
		return EPlatform.ePlatform_None;
	}
	
	/**
	 * Builds and returns the `/mpay/pay_m` request JSON without sending it, using the session
	 * fields in QQLoginInfo. `amt` is always "1" and `loginType` picks app "qq" or "wx".
	 */
	public String getpayMData(String zoneid, String payItem)
	{

		JSONObject jsonObj = new JSONObject();

		try {
			jsonObj.put("mod", "pay_act"); 
			if (loginType == 1) {
				jsonObj.put("app", "qq");
			}else{
				jsonObj.put("app", "wx");
			}
		
			jsonObj.put("sessioin_id", QQLoginInfo.sessionId);
			jsonObj.put("session_type", QQLoginInfo.sessionType);
			jsonObj.put("openid", QQLoginInfo.openId);
			jsonObj.put("openkey", QQLoginInfo.accessToken);
			jsonObj.put("pay_token", QQLoginInfo.payToken);
			jsonObj.put("pf", QQLoginInfo.pf);
			jsonObj.put("zoneid", zoneid);
			jsonObj.put("pfkey", QQLoginInfo.pfKey);
			jsonObj.put("org_loc", "/mpay/pay_m");
			jsonObj.put("amt", "1");
			jsonObj.put("payitem", payItem);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Logger.i("QQ", "getpayMData zoneid=" + zoneid + ", payitem=" + payItem);

		return jsonObj.toString();
	}
	
	/**
	 * Copies the app ids from the global init data into QQLoginInfo and MsdkBaseInfo, then
	 * initializes WGPlatform. `context` must be an Activity, or the casts throw
	 * ClassCastException.
	 */
	public void initQQSDK(Context context, OnMoyoProcessListener listener) {
		this.context = context;
		 
		QQLoginInfo.qqAppId = GlobalData.initData.getString("qqAppId");
		QQLoginInfo.qqAppKey = GlobalData.initData.getString("qqAppKey");
		QQLoginInfo.wxAppId = GlobalData.initData.getString("wxAppId");
		QQLoginInfo.msdkKey = GlobalData.initData.getString("msdkkey");
		QQLoginInfo.offerId = GlobalData.initData.getString("offerId");
		 
		// 初始化信息
		MsdkBaseInfo baseInfo = new MsdkBaseInfo();
		baseInfo.qqAppId = QQLoginInfo.qqAppId;
		baseInfo.qqAppKey = QQLoginInfo.qqAppKey;
		baseInfo.wxAppId = QQLoginInfo.wxAppId;
		baseInfo.msdkKey = QQLoginInfo.msdkKey;
		baseInfo.offerId = QQLoginInfo.offerId;

		// 应用版本号
		baseInfo.appVersionName = "2.8.0";
		baseInfo.appVersionCode = 280;

		// init
		WGPlatform.Initialized((Activity)context, baseInfo);

		// 设置启用权限
		WGPlatform.WGSetPermission(16777215);
		// 设置观察者，接收登录相关的监听信息
		if (observerType.equals("java")) {
			WGPlatform.WGSetObserver(new QQWGObserver(this));
		}
		// Both branches pass the launching intent to `handleCallback`; only the log text differs.
		if (WGPlatform.wakeUpFromHall(((Activity) context).getIntent())) {
			com.tencent.msdk.tools.Logger.d("LoginPlatform is Hall");
			// 大厅拉起游戏，处理逻辑
			com.tencent.msdk.tools.Logger.d((((Activity) context).getIntent()));
			WGPlatform.handleCallback(((Activity) context).getIntent());

		} else {
			com.tencent.msdk.tools.Logger.d("LoginPlatform is not Hall");
			// 普通逻辑处理
			com.tencent.msdk.tools.Logger.d(((Activity) context).getIntent());
			WGPlatform.handleCallback(((Activity) context).getIntent());
		}
		
		// Reports code 1 as soon as setup returns; nothing here waits for a login or checks the
		// intent result.
		listener.callback(1, null);
	}
	
	/**
	 * The result arrives later through the registered observer, which reads `loginType` and
	 * `loginListener` set here.
	 */
	public void loginQQSDK(Context context, OnMoyoProcessListener listener) {

		this.context = context;
		loginListener = listener;
		loginType = 1;
        WGPlatform.WGLogin(EPlatform.ePlatform_QQ);  
	}
	  
	
	public void loginWXSDK(Context context, OnMoyoProcessListener listener) {

		this.context = context;
		loginListener = listener; 
		loginType = 2;
		WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
	}

	/**
	 * The host activity must forward its results here so WGPlatform can finish logins that return
	 * through an activity result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		WGPlatform.onActivityResult(requestCode, resultCode, data);
		com.tencent.msdk.tools.Logger.d("onActivityResult");
	}

	public void onDestroy(Context context) {
		WGPlatform.onDestory((Activity)context);
		com.tencent.msdk.tools.Logger.d("onDestroy");
	}

	/**
	 * Same hall/non-hall handling as in `initQQSDK`, applied to an intent that arrives while the
	 * activity is already running.
	 */
	public void onNewIntent(Intent intent) {
		com.tencent.msdk.tools.Logger.d("onNewIntent");
		if (WGPlatform.wakeUpFromHall(intent)) {
			com.tencent.msdk.tools.Logger.d("LoginPlatform is Hall");
			// 大厅拉起游戏，处理逻辑
			com.tencent.msdk.tools.Logger.d(intent);
			WGPlatform.handleCallback(intent);

		} else {
			com.tencent.msdk.tools.Logger.d("LoginPlatform is not Hall");
			// 普通逻辑处理
			com.tencent.msdk.tools.Logger.d(intent);
			WGPlatform.handleCallback(intent);
		}
	}

	/**
	 * The lifecycle methods below only forward to WGPlatform and must be called from the matching
	 * host activity callbacks.
	 */
	public void onPause() {
		WGPlatform.onPause();

	}

	public void onRestart() {
		WGPlatform.onRestart();
	}

	public void onResume() {
		WGPlatform.onResume();
	}

	public void onStop() {
		WGPlatform.onStop();
	}
    
	/**
	 * Stores the context, listener and pay info for QQPayCallback. It then shows a non-cancelable
	 * dialog and sends a signed `/mpay/get_balance_m` request.
	 */
	public void pay(final Context context, final MoyoPayInfo payInfo, OnMoyoProcessListener listener) {
 
		this.context = context;
		payListener = listener; 
		this.payInfo = payInfo; 
      
				try {
					final ProgressDialog dialog = ProgressDialog.show(context, "",
							"获取订单中...", true);
					dialog.setCancelable(false);

					JSONObject jsonObj = new JSONObject();
					try {
						StringBuilder signString=new StringBuilder();
						// The sign prefix follows the same rule as the `app` field: "qq" only for
						// loginType 1.
						if(loginType==1){
							signString.append("qq#");
						}else{
							signString.append("wx#");
						}
				        // Signed order:
				        // moyoAppId#orderId#mid#pay_act#count#org_loc#userInfo#serverId#appKey,
				        // placed after the qq/wx prefix.
				        signString.append(GlobalData.initData.getInt("moyoAppId")).append("#")
				        .append(payInfo.getOrderId()).append("#")
				        .append(payInfo.getMid()).append("#")
				        .append("pay_act").append("#")
				        .append(payInfo.getCount()).append("#")
				        .append("/mpay/get_balance_m").append("#")
				        .append(payInfo.getUserInfo()).append("#")
				        .append(payInfo.getServerId()).append("#")
				        .append(GlobalData.initData.getString("moyoAppKey"));
						
						jsonObj.put("mod", "pay_act"); 
						if(loginType==1){
							jsonObj.put("app", "qq"); 
						}else{
							jsonObj.put("app", "wx"); 
						}
						
						jsonObj.put("appid", GlobalData.initData.getInt("moyoAppId"));
						jsonObj.put("apporderid",payInfo.getOrderId());
						jsonObj.put("mid",payInfo.getMid());
						jsonObj.put("money",payInfo.getCount());
						jsonObj.put("org_loc", "/mpay/get_balance_m");
						jsonObj.put("userinfo", payInfo.getUserInfo());
						jsonObj.put("zoneid",payInfo.getServerId());
						jsonObj.put("sign", UtilsMoyo.getPipaMd5(signString.toString()));
					 
					} catch (Exception e) {
						e.printStackTrace();
					}
					// QQPayCallback receives this channel, the dialog and the context, so it can
					// reach `payInfo` and `payListener`.
					NetManager.getInstance().httpRequestEx(jsonObj.toString(), null,
							NetManager.CMDData.FT_JSON,
							new QQPayCallback(this, dialog, context));

				} catch (Exception e) {
					e.printStackTrace();
				}

		 
	}
	 
	// 拉起账号与本地账号不一致提示框
	public void showDiffLogin() {
		// Uses the stored `context`, so a login or init must have set it. "本地账号" goes to
		// QQLocalAccountListener and "拉起账号" goes to QQSwitchAccountListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("异账号提示");
		builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
		builder.setPositiveButton("本地账号", new QQLocalAccountListener(this));
		builder.setNeutralButton("拉起账号", new QQSwitchAccountListener(this));
		builder.show();
	}

	/**
	 * Public handler bound to this channel, created with the instance.
	 */
	public Handler mHandler = new QQMessageHandler(this);
	
}
