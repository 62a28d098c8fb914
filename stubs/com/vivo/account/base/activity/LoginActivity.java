// Stand-in for the vivo account SDK's login screen (the SDK can't be had here): it shows nothing and
// returns at once RESULT_OK with LoginResult JSON (name, openid, authtoken) for a user, another user
// when switchAccount is set. A test's own answerToken(...) makes it answer another token.
package com.vivo.account.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	private static String token = null;

	/** token null: one made from the user's name. */
	public static void answerToken(String authToken) {
		token = authToken;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String name = getIntent().getBooleanExtra("switchAccount", false) ? "vivo-user2" : "vivo-user";
		try {
			JSONObject result = new JSONObject().put("name", name).put("openid", "openid-" + name)
					.put("authtoken", token != null ? token : "token-" + name);
			setResult(RESULT_OK, new Intent().putExtra("LoginResult", result.toString()));
		} catch (JSONException e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
