/*
 * Process-wide singleton that starts the login screen, launches purchases through IAppPay and
 * shows or hides the floating SDK windows. login stores the listener that MoyoLoginActivity calls
 * with its result, so it must run before that screen reports. It also fills the static channel,
 * app id and key fields. pause, resume and destroy tie the floating windows to the game's
 * lifecycle, and resume shows them only while the login flag is set.
 */
package com.lorvaria.moyosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.iapppay.sdk.main.IAppPay;
import com.iapppay.utils.RSAHelper;
import com.lorvaria.moyosdk.assist.MyWindowManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;
import com.lorvaria.sdk.GameSDK;
import com.lorvaria.sdk.MoyoPayInfo;

import java.net.URLEncoder;

import org.json.JSONObject;

public class MoyoOfficialSDK
{
	private static MoyoOfficialSDK instance;
	public static String channel;
	public static int cid = 0;
	public static String packageName = "";
	public static int moyoAppId = 0;
	public static String moyoAppKey = "";
	/**
	 * A Handler created this way binds to the looper of the thread that first calls getInstance,
	 * and the window tasks run there.
	 */
	private Handler handler = new Handler();
	private boolean isLogin;
	public Activity gameActivity = null;
	public MoyoOfficialListener loginListener = null;

	private MoyoOfficialSDK()
	{
	}

	/**
	 * Builds the IAppPay order string from a JSON transdata, its RSA PKCS#1 signature made with
	 * privateKey, and signtype=RSA, URL-encoding the data and the signature. If signing throws,
	 * the signature stays empty and the string is still returned.
	 */
	private static String buildPayParams(String appId, String appUserId, String privateInfo, String privateKey, int waresId, int price, String orderId)
	{
		String transData = "";
		JSONObject transJson = new JSONObject();
		try
		{
			transJson.put("appid", appId);
			transJson.put("waresid", waresId);
			transJson.put("cporderid", orderId);
			transJson.put("price", price);
			transJson.put("appuserid", appUserId);
			if (!TextUtils.isEmpty(privateInfo)) {
				transJson.put("cpprivateinfo", privateInfo);
			}
			if (!TextUtils.isEmpty(GameSDK.Const.URL + "?mod=pay_act&app=moyo&ver=332")) {
				transJson.put("notifyurl", GameSDK.Const.URL + "?mod=pay_act&app=moyo&ver=332");
			}
			transData = transJson.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String sign = "";
		try
		{
			sign = RSAHelper.signForPKCS1(transData, privateKey);
		}
		catch (Exception e)
		{
		}
		return "transdata=" + URLEncoder.encode(transData) + "&sign=" + URLEncoder.encode(sign) + "&signtype=RSA";
	}

	public static int getCid()
	{
		return cid;
	}

	public static MoyoOfficialSDK getInstance()
	{
		if (instance == null)
			instance = new MoyoOfficialSDK();
		return instance;
	}

	public static int getMoyoAppId()
	{
		return moyoAppId;
	}

	public static String getMoyoAppKey()
	{
		return moyoAppKey;
	}

	public void destroy(Context context)
	{
		setLogin(false);
		MyWindowManager.removeBigWindow(context);
		MyWindowManager.removeSmallWindow(context);
	}

	public boolean isLogin()
	{
		return this.isLogin;
	}

	/**
	 * context must be an Activity, because it is cast and used to start MoyoLoginActivity.
	 */
	public void login(Context context, String channel, MoyoOfficialListener loginListener)
	{
		packageName = UtilsMoyo.getPackage(context);
		this.gameActivity = ((Activity)context);
		moyoAppId = GlobalData.initData.getInt("moyoAppId");
		moyoAppKey = GlobalData.initData.getString("moyoAppKey");
		this.loginListener = loginListener;
		MoyoOfficialSDK.channel = channel;
		Intent intent = new Intent();
		intent.setClass(this.gameActivity, MoyoLoginActivity.class);
		this.gameActivity.startActivity(intent);
	}

	public void pause(Context context)
	{
		if (MyWindowManager.isWindowShowing())
			this.handler.post(new HideWindowsTask(this, context));
	}

	public void pay(Context context, MoyoPayInfo payInfo, MoyoOfficialListener payListener)
	{
		// Pipe-joined private info: mid u1, app id 100, cid 7, order o9 and user info x give
		// u1|100|7|o9|x.
		String privateInfo = payInfo.getMid() + "|" + GlobalData.initData.getInt("moyoAppId") + "|" + GlobalData.initData.getInt("cid") + "|" + payInfo.getOrderId() + "|" + payInfo.getUserInfo();
		// The pay app id and private key come from the appId and privateKey keys of initData, not
		// from moyoAppId, and the player's mid serves as the app user id.
		String payParams = buildPayParams(GlobalData.initData.getString("appId"), payInfo.getMid(), privateInfo, GlobalData.initData.getString("privateKey"), payInfo.getWaresId(), payInfo.getPrice(), payInfo.getOrderId());
		IAppPay.startPay((Activity)context, payParams, new PayResultCallback(this, payListener, context));
	}

	public void resume(Context context)
	{
		// Windows are restored only for a logged-in user and only when none is showing; the work
		// is posted to the handler rather than run inline.
		if ((this.isLogin) && (!MyWindowManager.isWindowShowing()))
			this.handler.post(new ShowSdkWindowTask(this, context));
	}

	public void setLogin(boolean isLogin)
	{
		this.isLogin = isLogin;
	}
}
