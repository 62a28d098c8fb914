/*
 * Shows one screen that switches between an account login form and a registration form, prefilled
 * from a cached JSON account file or from shared preferences. Click listeners reach the static
 * login, register and switchMode entry points. login and register validate the input, show a
 * blocking progress dialog, send a JSON request through NetManager and hand the dialog to a
 * response handler. Results reach the SDK's login listener through deliverLoginResult, after which
 * the activity finishes. The static isFire flag picks the partner-platform variant of the login
 * form.
 */
package com.lorvaria.moyosdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.net.NetManager;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.platform.UtilsMoyo;

import org.json.JSONException;
import org.json.JSONObject;

public class MoyoLoginActivity extends Activity
{
	/**
	 * Static, so it keeps its value across launches of this screen in the same process. showMode
	 * sets it from the cached file, readUserData sets it from preferences, and saveUserData writes
	 * it back.
	 */
	static boolean isFire = false;
	// set once the buttons choose the mode; until then the saved account's isfire chooses it
	private boolean modeChosen = false;
	/**
	 * Raw text of the lorvaria.ltd file read in onCreate. When it is non-empty it is parsed as
	 * JSON with username, password and isfire keys, and it takes precedence over the preferences.
	 */
	private String cachedUserJson;
	private FrameLayout frameLayout = null;
	private ImageView logoBig = null;
	private ImageView logoBigFire = null;
	EditText passEdit = null;
	private SharedPreferences.Editor prefsEditor;
	private SharedPreferences prefs;
	EditText registerPassEdit = null;
	EditText registerUserEdit = null;
	private Button backButton = null;
	Handler handler = new Handler();
	private Button fireLoginButton = null;
	private Button gamefireButton = null;
	private Button loginButton = null;
	private Button registerButton = null;
	private Button registerSubmitButton = null;
	/**
	 * name and psw hold the account loaded by readUserData, and they fill the login form when
	 * there is no cached file.
	 */
	protected String name = "";
	protected String psw = "";
	private TextView explainText = null;
	private TextView titleText = null;
	EditText userEdit = null;

	/**
	 * Mode 1 shows the login form and any other value shows registration. Both branches set the
	 * visibility of each button, field and logo, so switching back and forth leaves no stale
	 * controls.
	 */
	private void showMode(int showMode)
	{
		if (showMode == 1)
		{
			// A malformed cached file is only logged. Fields set before the failing key keep their
			// new text, and the rest keep what they had.
			if ((this.cachedUserJson != null) && (!this.cachedUserJson.equals("")))
			{
				try
				{
					JSONObject userJson = new JSONObject(this.cachedUserJson);
					this.userEdit.setText(userJson.getString("username"));
					this.passEdit.setText(userJson.getString("password"));
					// Once the user has picked a mode with the buttons, the saved isfire value no
					// longer overrides that choice.
					if (!this.modeChosen)
						isFire = userJson.getBoolean("isfire");
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				this.userEdit.setText(this.name);
				this.passEdit.setText(this.psw);
			}
			this.userEdit.setVisibility(View.VISIBLE);
			this.passEdit.setVisibility(View.VISIBLE);
			this.loginButton.setVisibility(View.VISIBLE);
			this.registerButton.setVisibility(View.VISIBLE);
			this.fireLoginButton.setVisibility(View.GONE);
			this.backButton.setVisibility(View.GONE);
			this.registerUserEdit.setVisibility(View.GONE);
			this.registerPassEdit.setVisibility(View.GONE);
			this.registerSubmitButton.setVisibility(View.GONE);
			this.titleText.setText("Acmeplay账号登录");
			this.explainText.setText("*请使用Acmeplay账号登录");
			// The partner-platform variant swaps the normal login and register buttons for the
			// fire login button, and shows the back button and the alternate logo.
			if (isFire)
			{
				// login with a partner-platform account
				this.gamefireButton.setVisibility(View.GONE);
				this.titleText.setText("Sparkplay账号登录");
				this.explainText.setText("*请使用Sparkplay账号登录");
				this.backButton.setVisibility(View.VISIBLE);
				this.logoBigFire.setVisibility(View.VISIBLE);
				this.logoBig.setVisibility(View.GONE);
				this.loginButton.setVisibility(View.GONE);
				this.registerButton.setVisibility(View.GONE);
				this.fireLoginButton.setVisibility(View.VISIBLE);
			}
			else
			{
				this.gamefireButton.setVisibility(View.GONE);
				this.logoBigFire.setVisibility(View.GONE);
				this.logoBig.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// suggest a user name built from the current time
			String timeText = String.valueOf(System.currentTimeMillis());
			// Drops the first three digits and the last one of the millisecond clock. For
			// 1234567890123 this gives 456789012 and the name acme456789012, 13 characters, inside
			// the 4 to 20 range that register checks.
			String trimmedTime = timeText.substring(3, timeText.length());
			String defaultUserName = "acme" + trimmedTime.substring(0, trimmedTime.length() - 1);
			this.registerUserEdit.setText(defaultUserName);
			// The suggested password has six characters, the minimum that register accepts.
			this.registerPassEdit.setText("123456");
			this.titleText.setText("Acmeplay账号注册");
			this.explainText.setText("*请注册你的Acmeplay账号");
			this.backButton.setVisibility(View.VISIBLE);
			this.registerUserEdit.setVisibility(View.VISIBLE);
			this.registerPassEdit.setVisibility(View.VISIBLE);
			this.registerSubmitButton.setVisibility(View.VISIBLE);
			this.userEdit.setVisibility(View.GONE);
			this.passEdit.setVisibility(View.GONE);
			this.loginButton.setVisibility(View.GONE);
			this.registerButton.setVisibility(View.GONE);
			this.fireLoginButton.setVisibility(View.GONE);
			this.gamefireButton.setVisibility(View.GONE);
			this.logoBigFire.setVisibility(View.GONE);
			this.logoBig.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Marks the mode as user-chosen before redrawing, so a later showMode(1) keeps the current
	 * isFire.
	 */
	static void switchMode(MoyoLoginActivity activity, int mode)
	{
		activity.modeChosen = true;
		activity.showMode(mode);
	}

	/**
	 * Validates unless isFire is set, then sends a user_act request. The checks run in this order:
	 * Chinese characters, other non-alphanumeric characters, user name length 4 to 30, password
	 * length 6 to 16. Only the first failing check shows its toast, and nothing is sent.
	 */
	static void login(MoyoLoginActivity activity, String userName, String password)
	{
		// partner-platform accounts skip the local checks
		if (!isFire)
		{
			if ((UtilsMoyo.hasChinese(userName)) || (UtilsMoyo.hasChinese(password)))
			{
				UtilsMoyo.showToast(activity, "用户名或密码中包含中文字符");
				return;
			}
			// The pattern removes every run of ASCII letters, digits and whitespace, so any
			// leftover character lies outside those sets. For example, ab_12 leaves _ and is
			// rejected.
			if ((userName.replaceAll("[a-z]*[A-Z]*\\d*\\s*", "").length() != 0)
					|| (password.replaceAll("[a-z]*[A-Z]*\\d*\\s*", "").length() != 0))
			{
				UtilsMoyo.showToast(activity, "用户名或密码中包含特殊字符");
				return;
			}
			if ((userName.length() < 4) || (userName.length() > 30))
			{
				UtilsMoyo.showToast(activity, "用户名长度必须在4~20之间");
				return;
			}
			if ((password.length() < 6) || (password.length() > 16))
			{
				UtilsMoyo.showToast(activity, "密码长度必须在6~16之间");
				return;
			}
		}
		// Shown before the request and made non-cancelable. It is passed to LoginResponseHandler
		// along with the credentials.
		ProgressDialog progressDialog = ProgressDialog.show(activity, "", "正在登录", true);
		progressDialog.setCancelable(false);
		JSONObject request = new JSONObject();
		// A JSONException stops filling the remaining fields, but the request below is still sent
		// with whatever was already added.
		try
		{
			request.put("mod", "user_act");
			request.put("system", "android");
			request.put("app", MoyoOfficialSDK.channel);
			request.put("imei", UtilsMoyo.getImei(activity));
			request.put("cid", GlobalData.initData.getInt("cid"));
			request.put("ua", UtilsMoyo.getUA() + "_" + UtilsMoyo.getSize(activity));
			request.put("appid", GlobalData.initData.getInt("moyoAppId"));
			request.put("appkey", GlobalData.initData.getString("moyoAppKey"));
			request.put("username", userName);
			request.put("password", password);
			// Marks the request as a partner-platform login; the key is left out otherwise.
			if (isFire) {
				request.put("fire", 1);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		NetManager.getInstance().httpRequestEx(request.toString(), null, NetManager.CMDData.FT_JSON, new LoginResponseHandler(activity, userName, password, progressDialog));
	}

	/**
	 * Static bridge that lets other classes in the package reach the private notifyLoginResult.
	 */
	static void deliverLoginResult(MoyoLoginActivity activity, JSONObject result)
	{
		activity.notifyLoginResult(result);
	}

	/**
	 * The listener is read from the SDK singleton at call time, so it is whichever one the last
	 * MoyoOfficialSDK.login stored; the screen closes right after.
	 */
	private void notifyLoginResult(JSONObject result) {
		MoyoOfficialSDK.getInstance().loginListener.callBack(result);
		finish();
	}

	/**
	 * Applies the same checks as login to the registration fields, with the user name limited to 4
	 * to 20 characters and no isFire bypass. Sends a user_sign request that carries the device id
	 * under msi rather than imei.
	 */
	static void register(MoyoLoginActivity activity)
	{
		if ((UtilsMoyo.hasChinese(activity.registerUserEdit.getText().toString()))
				|| (UtilsMoyo.hasChinese(activity.registerPassEdit.getText().toString())))
		{
			UtilsMoyo.showToast(activity, "用户名或密码中包含中文字符");
			return;
		}
		if ((activity.registerUserEdit.getText().toString().replaceAll("[a-z]*[A-Z]*\\d*\\s*", "").length() != 0)
				|| (activity.registerPassEdit.getText().toString().replaceAll("[a-z]*[A-Z]*\\d*\\s*", "").length() != 0))
		{
			UtilsMoyo.showToast(activity, "用户名或密码中包含特殊字符");
			return;
		}
		if ((activity.registerUserEdit.getText().toString().length() < 4) || (activity.registerUserEdit.getText().toString().length() > 20))
		{
			UtilsMoyo.showToast(activity, "用户名长度必须在4~20之间");
			return;
		}
		if ((activity.registerPassEdit.getText().toString().length() < 6) || (activity.registerPassEdit.getText().toString().length() > 16))
		{
			UtilsMoyo.showToast(activity, "密码长度必须在6~16之间");
			return;
		}
		ProgressDialog progressDialog = ProgressDialog.show(activity, "", "正在注册", true);
		progressDialog.setCancelable(false);
		JSONObject request = new JSONObject();
		try
		{
			request.put("mod", "user_sign");
			request.put("appid", GlobalData.initData.getInt("moyoAppId"));
			request.put("cid", GlobalData.initData.getInt("cid"));
			request.put("username", activity.registerUserEdit.getText());
			request.put("password", activity.registerPassEdit.getText());
			request.put("msi", UtilsMoyo.getImei(activity));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		NetManager.getInstance().httpRequestEx(request.toString(), null, NetManager.CMDData.FT_JSON, new RegisterResponseHandler(activity, progressDialog));
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		return;
	}

	/**
	 * Views must be bound before showMode, which touches all of them, and the listeners are
	 * attached last.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(UtilsMoyo.getIdByName(this, "layout", "moyo_login"));
		this.titleText = ((TextView)findViewById(UtilsMoyo.getIdByName(this, "id", "title")));
		this.explainText = ((TextView)findViewById(UtilsMoyo.getIdByName(this, "id", "explain")));
		this.backButton = ((Button)findViewById(UtilsMoyo.getIdByName(this, "id", "back_btn")));
		this.gamefireButton = ((Button)findViewById(UtilsMoyo.getIdByName(this, "id", "gamefire_btn")));
		this.logoBig = ((ImageView)findViewById(UtilsMoyo.getIdByName(this, "id", "logo_big")));
		this.logoBigFire = ((ImageView)findViewById(UtilsMoyo.getIdByName(this, "id", "logo_big_fire")));
		this.userEdit = ((EditText)findViewById(UtilsMoyo.getIdByName(this, "id", "login_edit_user")));
		this.passEdit = ((EditText)findViewById(UtilsMoyo.getIdByName(this, "id", "login_edit_pass")));
		this.loginButton = ((Button)findViewById(UtilsMoyo.getIdByName(this, "id", "login_btn_login")));
		this.fireLoginButton = ((Button)findViewById(UtilsMoyo.getIdByName(this, "id", "login_btn_fire")));
		this.registerButton = ((Button)findViewById(UtilsMoyo.getIdByName(this, "id", "login_btn_register")));
		this.registerUserEdit = ((EditText)findViewById(UtilsMoyo.getIdByName(this, "id", "register_edit_user")));
		this.registerPassEdit = ((EditText)findViewById(UtilsMoyo.getIdByName(this, "id", "register_edit_pass")));
		this.registerPassEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		this.registerSubmitButton = ((Button)findViewById(UtilsMoyo.getIdByName(this, "id", "register_btn_register")));
		this.cachedUserJson = UtilsMoyo.readFromFile(this, "lorvaria.ltd");
		// The cached file wins. Because of the short-circuit ||, readUserData runs, and loads the
		// preferences and isFire, only when the file is null or empty.
		if (((this.cachedUserJson != null) && (!this.cachedUserJson.equals(""))) || (readUserData()))
		{
			showMode(1);
		}
		else
		{
			// With no stored account at all, the screen opens straight into registration.
			showMode(2);
		}
		this.loginButton.setOnClickListener(new LoginClickListener(this));
		this.fireLoginButton.setOnClickListener(new FireLoginClickListener(this));
		this.registerButton.setOnClickListener(new RegisterClickListener(this));
		this.registerSubmitButton.setOnClickListener(new RegisterSubmitClickListener(this));
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.gamefireButton.setOnClickListener(new GamefireClickListener(this));
	}

	/**
	 * Back delivers a status 3 result to the login listener and finishes, then still passes the
	 * key on to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			JSONObject result = new JSONObject();
			try
			{
				result.put("status", 3);
				notifyLoginResult(result);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Loads name, psw and isFire from the MOYO_USER preferences, and returns true only when a
	 * non-empty name was saved.
	 */
	protected boolean readUserData()
	{
		this.prefs = getSharedPreferences("MOYO_USER", 0);
		this.name = this.prefs.getString("name", "");
		this.psw = this.prefs.getString("psw", "");
		isFire = this.prefs.getBoolean("fire", false);
		return !this.name.equals("");
	}

	/**
	 * Writes the account and the current isFire together, using commit so the write is done before
	 * this returns.
	 */
	public void saveUserData(String userName, String password)
	{
		this.prefsEditor = getSharedPreferences("MOYO_USER", 0).edit();
		this.prefsEditor.putString("name", userName);
		this.prefsEditor.putString("psw", password);
		this.prefsEditor.putBoolean("fire", isFire);
		this.prefsEditor.commit();
	}
}
