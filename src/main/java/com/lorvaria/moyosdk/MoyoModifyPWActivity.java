/*
 * Changes the password of the account cached in lorvaria.ltd. onCreate prefills the field with the
 * stored password and reads isfire. modifyPassword validates the new password, rebuilds the
 * account from the file and sends a user_passwd request through NetManager. It hands the new
 * account JSON and a blocking progress dialog to ModifyPwResponseHandler. Its static isFire is
 * separate from the one in MoyoLoginActivity.
 */
package com.lorvaria.moyosdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;

import org.json.JSONException;
import org.json.JSONObject;

public class MoyoModifyPWActivity extends Activity
{
	/**
	 * Static and shared across instances. onCreate and modifyPassword set it from the cached file,
	 * and clearFire resets it.
	 */
	static boolean isFire = false;
	String cachedUserJson;
	private FrameLayout frameLayout = null;
	EditText passEdit = null;
	private SharedPreferences.Editor prefsEditor;
	private SharedPreferences prefs;
	private Button backButton = null;
	private Button submitButton = null;
	protected String name = "";
	protected String psw = "";
	private TextView explainText = null;
	private TextView titleText = null;

	/**
	 * Validation uses isFire as it stands before the file is re-read below. A failing check shows
	 * a toast and sends nothing; the new password must be 6 to 16 characters of ASCII letters,
	 * digits and whitespace only.
	 */
	static void modifyPassword(MoyoModifyPWActivity activity, String newPassword)
	{
		// partner-platform accounts skip the local checks
		if (!isFire)
		{
			if (UtilsMoyo.hasChinese(newPassword))
			{
				UtilsMoyo.showToast(activity, "密码中包含中文字符");
				return;
			}
			if (newPassword.replaceAll("[a-z]*[A-Z]*\\d*\\s*", "").length() != 0)
			{
				UtilsMoyo.showToast(activity, "密码中包含特殊字符");
				return;
			}
			if ((newPassword.length() < 6) || (newPassword.length() > 16))
			{
				UtilsMoyo.showToast(activity, "确认密码长度必须在6~16之间");
				return;
			}
		}
		// The user name and old password come from the file, not from the screen. If the file is
		// missing or empty both stay null, and org.json's put drops null values, so the request
		// then lacks username and passwd.
		activity.cachedUserJson = UtilsMoyo.readFromFile(activity, "lorvaria.ltd");
		String userName = null;
		String oldPassword = null;
		if ((activity.cachedUserJson != null) && (!activity.cachedUserJson.equals("")))
		{
			try
			{
				JSONObject userJson = new JSONObject(activity.cachedUserJson);
				userName = userJson.getString("username");
				oldPassword = userJson.getString("password");
				isFire = userJson.getBoolean("isfire");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		// Non-cancelable while the request is in flight, and passed to the response handler below.
		ProgressDialog progressDialog = ProgressDialog.show(activity, "", "正在修改密码", true);
		progressDialog.setCancelable(false);
		JSONObject request = new JSONObject();
		try
		{
			request.put("mod", "user_passwd");
			request.put("system", "android");
			request.put("app", MoyoOfficialSDK.channel);
			request.put("msi", UtilsMoyo.getImei(activity));
			request.put("cid", GlobalData.initData.getInt("cid"));
			request.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(activity));
			request.put("appid", GlobalData.initData.getInt("moyoAppId"));
			request.put("appkey", GlobalData.initData.getString("moyoAppKey"));
			request.put("username", userName);
			request.put("passwd", oldPassword);
			request.put("repasswd", newPassword);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		JSONObject oldAccount = new JSONObject();
		try
		{
			oldAccount.put("username", userName);
			oldAccount.put("password", oldPassword);
			oldAccount.put("isfire", isFire);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// This JSON, with the same username and isfire and the new password, is what the response
		// handler receives along with the progress dialog.
		JSONObject newAccount = new JSONObject();
		try
		{
			newAccount.put("username", userName);
			newAccount.put("password", newPassword);
			newAccount.put("isfire", isFire);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		NetManager.getInstance().httpRequestEx(request.toString(), null, NetManager.CMDData.FT_JSON, new ModifyPwResponseHandler(activity, newAccount, progressDialog));
	}

	/**
	 * Resets the shared flag so later calls to modifyPassword run the local checks again.
	 */
	static void clearFire()
	{
		isFire = false;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		return;
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(UtilsMoyo.getIdByName(this, "layout", "moyo_modify_pw"));
		this.titleText = ((TextView)findViewById(UtilsMoyo.getIdByName(this, "id", "title")));
		this.explainText = ((TextView)findViewById(UtilsMoyo.getIdByName(this, "id", "explain")));
		this.backButton = ((Button)findViewById(UtilsMoyo.getIdByName(this, "id", "back_btn")));
		this.passEdit = ((EditText)findViewById(UtilsMoyo.getIdByName(this, "id", "login_edit_pass")));
		this.submitButton = ((Button)findViewById(UtilsMoyo.getIdByName(this, "id", "register_btn_register")));

		this.cachedUserJson = UtilsMoyo.readFromFile(this, "lorvaria.ltd");

		// A non-empty cached file prefills the current password and sets isFire, and a parse
		// failure is only logged. Otherwise the field gets psw.
		if ((this.cachedUserJson != null) && (!this.cachedUserJson.equals("")))
		{
			try
			{
				JSONObject userJson = new JSONObject(this.cachedUserJson);
				this.passEdit.setText(userJson.getString("password"));
				isFire = userJson.getBoolean("isfire");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			this.passEdit.setText(this.psw);
		}
		
		this.passEdit.setVisibility(View.VISIBLE);
		this.backButton.setVisibility(View.VISIBLE);
		this.submitButton.setVisibility(View.VISIBLE);
		this.titleText.setText("Acmeplay密码修改");
		this.explainText.setText("*请使用Acmeplay账号登录");
		this.backButton.setOnClickListener(new ModifyPwCloseClickListener(this));
		this.submitButton.setOnClickListener(new ModifyPwSubmitClickListener(this));
	}

	/**
	 * Back only closes this screen; unlike the login screen, no listener is notified.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			JSONObject result = new JSONObject();
			try
			{
				result.put("status", 3);
				finish();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Uses the same preference file and keys as MoyoLoginActivity, so both screens read and write
	 * one stored account.
	 */
	protected boolean readUserData()
	{
		this.prefs = getSharedPreferences("MOYO_USER", 0);
		this.name = this.prefs.getString("name", "");
		this.psw = this.prefs.getString("psw", "");
		isFire = this.prefs.getBoolean("fire", false);
		return !this.name.equals("");
	}

	public void saveUserData(String userName, String password)
	{
		this.prefsEditor = getSharedPreferences("MOYO_USER", 0).edit();
		this.prefsEditor.putString("name", userName);
		this.prefsEditor.putString("psw", password);
		this.prefsEditor.putBoolean("fire", isFire);
		this.prefsEditor.commit();
	}
}
