/*
 * An Activity that runs Vivo login and payment for the moyo server. `onCreate` reads the VivoInfo
 * static fields and starts either login or pay. Login opens LoginActivity for request code 0; the
 * returned JSON's authtoken is posted as a `user_act` request. Payment posts an `order_act`
 * request handled by VivoPayCallback, and a result with request code 1 is read as the payment
 * outcome. The listeners and `payInfo` are stored before each flow so `onActivityResult` can
 * report back, and the activity finishes after a payment result or a cancel.
 */
package com.lorvaria.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bbk.payment.PaymentActionDetailsInit;
import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.Logger;
import com.lorvaria.platform.UtilsMoyo;
import com.vivo.account.base.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKVivoChannel extends Activity {

	/**
	 * Keys used for LoginActivity intent extras and for fields of the returned login JSON.
	 */
	public static final String KEY_LOGIN_RESULT = "LoginResult";
	public static final String KEY_SHOW_TEMPLOGIN = "showTempLogin";
	public static final String KEY_SWITCH_ACCOUNT = "switchAccount";
	public static final String KEY_OPENID = "openid";
	public static final String KEY_NAME = "name";
	public static final String KEY_AUTHTOKEN = "authtoken";

   
	private OnMoyoProcessListener loginListener; 
	OnMoyoProcessListener payListener;    
	private MoyoPayInfo payInfo=null; 
	Handler handler = new VivoHandler(this);
 
	public void initVivoSDK(Context context, Bundle savedInstanceState, OnMoyoProcessListener listener) {
     

	}
	
	public void finishActivity(){
		finish();
	}
	
  
	/**
	 * The `context` argument is not used; this activity starts LoginActivity and receives its
	 * result under request code 0.
	 */
	public void loginVivoSDK(Context context, OnMoyoProcessListener listener) {
		loginListener = listener;
		Intent intent = new Intent(SDKVivoChannel.this, LoginActivity.class);
		startActivityForResult(intent, 0);
		 
	}
	
	public void changeVivoSDK(Context context, OnMoyoProcessListener listener) {
		loginListener = listener;
		Intent intent = new Intent(SDKVivoChannel.this, LoginActivity.class);
		// Same flow as login, with the switch-account flag set on the intent.
		intent.putExtra(KEY_SWITCH_ACCOUNT, true);
		startActivityForResult(intent, 0);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK goes to the final branch and is reported as code 3.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				String loginResult = data.getStringExtra(KEY_LOGIN_RESULT);
			
                try {
					JSONObject jsonObject = new JSONObject(loginResult);
					// The name and openid values are discarded, but `getString` throws if either
					// key is missing. In that case the catch below skips the server request and
					// never calls the listener.
					jsonObject.getString(KEY_NAME);
					jsonObject.getString(KEY_OPENID);
					String authToken = jsonObject.getString(KEY_AUTHTOKEN);
					// 初始化支付
					new PaymentActionDetailsInit(SDKVivoChannel.this, GlobalData.initData.getString("App-ID"));
					
					final OnMoyoProcessListener listener = loginListener;
				 
					final ProgressDialog dialog = ProgressDialog.show(this, "",
							"登录中...", true);
					dialog.setCancelable(false);

					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("mod", "user_act");
						jsonObj.put("system", "android");
						jsonObj.put("app", GlobalData.initData.getString("app"));
						jsonObj.put("imei", UtilsMoyo.getImei(this));
						jsonObj.put("cid", GlobalData.initData.getInt("cid"));
						jsonObj.put("ua", UtilsMoyo.getUA()+"_"+UtilsMoyo.getSize(this));
						jsonObj.put("appid",GlobalData.initData.getInt("moyoAppId"));
						jsonObj.put("appkey",GlobalData.initData.getString("moyoAppKey"));
						jsonObj.put("token", authToken);
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// This activity is passed both as the callback's activity and as its context,
					// along with the listener and the dialog.
					NetManager.getInstance().httpRequestEx(jsonObj.toString(), null,
							NetManager.CMDData.FT_JSON,
							new VivoLoginCallback(this, listener, dialog, this));

				} catch (JSONException e) {
					e.printStackTrace();
				}
		 
				Logger.d("VIVO SDK", "loginResult received");
			} else if (requestCode == 1) {
				 
				// The payment bundle holds the transaction number, a success flag, a result code
				// and a message; only the result code decides the outcome.
				Bundle pBundle = data.getBundleExtra("pay_info");
				String transNo = pBundle.getString("transNo");//交易单号
				boolean state = pBundle.getBoolean("pay_result");//获取支付结果
				String payResultCode = pBundle.getString("result_code");//支付结果代码
				String msg = pBundle.getString("pay_msg");//支付消息
				 
				// Code mapping: "9000" gives 1 with the order's userInfo, "6001" gives 3 (the same
				// code as a cancel), and any other code gives 2.
				if (payResultCode.equals("9000")){
					payListener.callback(1, payInfo.getUserInfo());
				}else if(payResultCode.equals("6001")){
					payListener.callback(3, null);
				}else{
					payListener.callback(2, null);
				}
				 
					finishActivity();
			}
		} else {
			(requestCode == 0 ? loginListener : payListener).callback(3, null);
			finishActivity();
		}
	}
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
	 
		// Dispatches on the VivoInfo static fields, which must be set before this activity starts.
		// Any other action type starts nothing.
		if(VivoInfo.action_type==ActionType.LOGIN){   
    		loginVivoSDK(VivoInfo.context, VivoInfo.loginListener);
		}else if(VivoInfo.action_type==ActionType.PAY){ 
			payVivoSDK(VivoInfo.context, VivoInfo.payInfo, VivoInfo.payListener);
		} 
		
	}
	
	/**
	 * `app_ext` uses the pipe format mid|moyoAppId|cid|orderId|userInfo and `money` is the price.
	 * VivoPayCallback receives this activity, the dialog and the pay info.
	 */
	public void payVivoSDK(final Context context, final MoyoPayInfo payInfo, final OnMoyoProcessListener listener) {
		payListener = listener;
		this.payInfo=payInfo;
			
				try {
					final ProgressDialog dialog = ProgressDialog.show(context, "",
							"获取订单中...", true);
					dialog.setCancelable(false);

					JSONObject jsonObj = new JSONObject();
					try {
					
						String app_ext = payInfo.getMid() + "|"
								+ GlobalData.initData.getInt("moyoAppId") + "|"
								+ GlobalData.initData.getInt("cid") + "|" + payInfo.getOrderId()
								+ "|" + payInfo.getUserInfo();

						jsonObj.put("mod", "order_act");
						jsonObj.put("system", "android");
						jsonObj.put("app", GlobalData.initData.getString("app"));
						jsonObj.put("imei", UtilsMoyo.getImei(context));
						jsonObj.put("cid", GlobalData.initData.getInt("cid"));
						jsonObj.put("ua", UtilsMoyo.getUA() + "_"+ UtilsMoyo.getSize(context));
						jsonObj.put("appid", GlobalData.initData.getInt("moyoAppId"));
						jsonObj.put("appkey",GlobalData.initData.getString("moyoAppKey"));
						jsonObj.put("app_ext", app_ext);
						jsonObj.put("money", payInfo.getPrice());
					 
					} catch (JSONException e) {
						e.printStackTrace();
					}
					NetManager.getInstance().httpRequestEx(jsonObj.toString(), null, NetManager.CMDData.FT_JSON,
							new VivoPayCallback(this, dialog, payInfo));

				} catch (Exception e) {
					e.printStackTrace();
				}
		 
	}
}
