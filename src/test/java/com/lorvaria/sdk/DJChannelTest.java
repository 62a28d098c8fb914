/*
 * Checks SDKDJChannel against set Downjoy answers. It covers init with app id 42, login that
 * passes the channel token to the server, refused and cancelled logins, pay, exit and the float
 * logout listener. The last check is that nothing answers after destroy.
 */
package com.lorvaria.sdk;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.lorvaria.ServerTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DJChannelTest extends ServerTest {
	private final SDKDJChannel channel = SDKDJChannel.getInstance();

	@Before
	public void init() throws Exception {
		Bundle keys = new Bundle();
		keys.putString("appId", "42");
		channel.initDJSdk(game, keys, processListener);
		assertEquals(1, awaitCode());
	}

	@After
	public void defaults() {
		// Restores a successful login and a failed pay, the answers each test starts from.
		Downjoy.answerLogin(CallbackListener.SUCCESS, null);
		Downjoy.answerPay(CallbackListener.FAIL);
	}

	@Test
	public void loginReachesTheGameWithTheServersToken() throws Exception {
		channel.loginSDK(game, processListener);
		assertEquals(1, awaitCode());
		assertFalse(new JSONObject(data).isNull("token"));
		// The server receives the Downjoy token, which carries app id 42.
		assertEquals("dj-42-user", lastRequest().getString("token"));
	}

	@Test
	public void refusedTokenOrCancelledLogin() throws Exception {
		// An empty token is refused with a toast and code 2. A cancelled login then gives 3.
		Downjoy.answerLogin(CallbackListener.SUCCESS, "");
		channel.loginSDK(game, processListener);
		assertEquals(2, awaitCode());
		assertEquals("登录验证失败", ShadowToast.getTextOfLatestToast());
		Downjoy.answerLogin(CallbackListener.CANCEL, null);
		channel.loginSDK(game, processListener);
		assertEquals(3, awaitCode());
	}

	@Test
	public void payExitLogoutAndLifecycle() throws Exception {
		MoyoPayInfo info = new MoyoPayInfo();
		info.setUserInfo("role7");
		channel.payDJSDK(game, info, processListener);
		assertEquals(2, awaitCode());
		Downjoy.answerPay(CallbackListener.SUCCESS);
		// A successful pay returns the purchase's user info as data.
		channel.payDJSDK(game, info, processListener);
		assertEquals(1, awaitCode());
		assertEquals("role7", data);
		channel.exitSDK(game, processListener);
		assertEquals(1, awaitCode());
		channel.floatLogoutListener(processListener);
		Downjoy.logout();
		assertEquals(1, awaitCode());
		channel.pause();
		channel.resume(game);
		channel.destroy();
		channel.loginSDK(game, processListener);
		// After destroy, a login must not reach the listener.
		assertNull(code);
	}
}
