/*
 * Drives MoyoLoginActivity against the account server. It covers logging in with a saved account,
 * the local field checks, the server's wrong-password answer, register mode, the partner (isfire)
 * account and cancelling with back. open() starts the login through MoyoOfficialSDK and builds the
 * activity from the intent it started.
 */
package com.lorvaria.moyosdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.ServerTest;
import com.lorvaria.conan.sougou.R;
import com.lorvaria.moyosdk.assist.MyWindowManager;
import com.lorvaria.platform.UtilsMoyo;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoyoLoginTest extends ServerTest {

	private MoyoLoginActivity open() {
		MoyoOfficialSDK.getInstance().login(game, "moyo", listener);
		return Robolectric.buildActivity(MoyoLoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	private static String text(MoyoLoginActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(MoyoLoginActivity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * Toasts are reset first, so a toast left by the previous click cannot end the wait.
	 */
	private void toastAfterClick(MoyoLoginActivity activity, int button, String toast) throws Exception {
		ShadowToast.reset();
		activity.findViewById(button).performClick();
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void savedAccountLogsInAndShowsTheFloatWindow() throws Exception {
		server.addAccount("player1", "secret1");
		// Credentials saved in the MOYO_USER preferences are expected to pre-fill the login
		// screen.
		game.getSharedPreferences("MOYO_USER", 0).edit().putString("name", "player1").putString("psw", "secret1").commit();
		MoyoLoginActivity activity = open();
		assertEquals("player1", text(activity, R.id.login_edit_user));
		activity.findViewById(R.id.login_btn_login).performClick();
		waitFor(() -> result != null);
		assertEquals(1, result.getInt("status"));
		// A successful login gives status 1 with a token. It also shows the floating window, marks
		// the SDK logged in and closes the screen.
		assertFalse(result.isNull("token"));
		assertTrue(MyWindowManager.isWindowShowing());
		assertTrue(MoyoOfficialSDK.getInstance().isLogin());
		assertTrue(activity.isFinishing());
		// The account is written to the app's own lorvaria.ltd file and must not appear under
		// external storage.
		assertEquals("player1", new JSONObject(UtilsMoyo.readFromFile(game, "lorvaria.ltd")).getString("username"));
		assertFalse("password left on shared storage", new File(Environment.getExternalStorageDirectory(), "lorvaria.ltd").exists());
	}

	@Test
	public void wrongPasswordAndBadFieldsShowTheirToasts() throws Exception {
		server.addAccount("player2", "secret2");
		UtilsMoyo.saveToFile(game, "lorvaria.ltd", "{\"username\":\"player2\",\"password\":\"wrong22\",\"isfire\":false}");
		MoyoLoginActivity activity = open();
		toastAfterClick(activity, R.id.login_btn_login, "用户名或密码错误");
		// A wrong password leaves the game listener uncalled.
		assertNull(result);
		// Cleared so that the final check sees only dialogs opened by the field checks below.
		ShadowDialog.reset();
		// Each bad field gets its own toast: Chinese characters, a hyphen, a 3-letter name (below
		// 4) and a 5-character password (below 6).
		type(activity, R.id.login_edit_user, "玩家abcd");
		toastAfterClick(activity, R.id.login_btn_login, "用户名或密码中包含中文字符");
		type(activity, R.id.login_edit_user, "play-er");
		toastAfterClick(activity, R.id.login_btn_login, "用户名或密码中包含特殊字符");
		type(activity, R.id.login_edit_user, "abc");
		toastAfterClick(activity, R.id.login_btn_login, "用户名长度必须在4~20之间");
		type(activity, R.id.login_edit_user, "player2");
		type(activity, R.id.login_edit_pass, "12345");
		toastAfterClick(activity, R.id.login_btn_login, "密码长度必须在6~16之间");
		// None of these local checks opened a dialog.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void registerModeRegistersAndLogsIn() throws Exception {
		MoyoLoginActivity activity = open();
		// With no saved account, the screen opens in register mode with a generated name and
		// 123456 as the password.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.register_btn_register).getVisibility());
		assertTrue(text(activity, R.id.register_edit_user).startsWith("acme"));
		assertEquals("123456", text(activity, R.id.register_edit_pass));
		activity.findViewById(R.id.register_btn_register).performClick();
		waitFor(() -> result != null);
		assertFalse(result.isNull("token"));
		// Registration is the second-last request, with one more request sent after it.
		assertEquals("user_sign", server.requests.get(server.requests.size() - 2).getString("mod"));
	}

	@Test
	public void takenNameShowsTheServerMessage() throws Exception {
		server.addAccount("taken1", "123456");
		MoyoLoginActivity activity = open();
		type(activity, R.id.register_edit_user, "taken1");
		// The server's refusal text is shown as the toast. A 2-letter name is then refused by the
		// length check.
		toastAfterClick(activity, R.id.register_btn_register, "用户名已存在");
		type(activity, R.id.register_edit_user, "ab");
		toastAfterClick(activity, R.id.register_btn_register, "用户名长度必须在4~20之间");
		assertNull(result);
	}

	@Test
	public void partnerAccountSkipsChecksAndBackReturnsToNormalLogin() throws Exception {
		// isfire true marks a partner account: its own button replaces the normal login. The
		// 1-character password passes because the usual checks are skipped.
		UtilsMoyo.saveToFile(game, "lorvaria.ltd", "{\"username\":\"fire#1\",\"password\":\"x\",\"isfire\":true}");
		MoyoLoginActivity activity = open();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_btn_fire).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.login_btn_login).getVisibility());
		activity.findViewById(R.id.login_btn_fire).performClick();
		waitFor(() -> result != null);
		assertFalse(result.isNull("token"));
		// The login request for such an account carries fire 1.
		assertEquals(1, lastRequest().getInt("fire"));
		// Back leaves partner mode and restores the normal login button.
		activity.findViewById(R.id.back_btn).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_btn_login).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.login_btn_fire).getVisibility());
	}

	@Test
	public void backKeyCancels() throws Exception {
		MoyoLoginActivity activity = open();
		// The back key reports status 3 with no wait needed and finishes the screen.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(3, result.getInt("status"));
		assertTrue(activity.isFinishing());
	}
}
