/*
 * Covers the QQ and WeChat channel, which logs in through the msdk platform, validates the login
 * with the account server, and pays from the player's game-currency balance before turning to
 * Unipay for any shortfall. The QQ and WeChat app ids must be in GlobalData.initData before
 * initQQSDK, which must answer 1. One test walks the wake-up flow, where an intent carrying
 * another openid asks the player, through a dialog, what to do.
 */
package com.lorvaria.sdk;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lorvaria.ServerTest;
import com.lorvaria.platform.GlobalData;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class QQChannelTest extends ServerTest {
	private final SDKQQChannel channel = SDKQQChannel.getInstance();

	@Before
	public void init() throws Exception {
		GlobalData.initData.putString("qqAppId", "qq1");
		GlobalData.initData.putString("wxAppId", "wx1");
		channel.initQQSDK(game, processListener);
		assertEquals(1, awaitCode());
	}

	@Test
	public void qqAndWeixinLogins() throws Exception {
		channel.loginQQSDK(game, processListener);
		assertEquals(1, awaitCode());
		assertEquals("qq", lastRequest().getString("app"));
		// The QQ token is the openid, the access token and a profile path joined with '|'.
		assertEquals("qq1-user|access-qq1-user|/relation/qqprofile", lastRequest().getString("token"));
		channel.loginWXSDK(game, processListener);
		assertEquals(1, awaitCode());
		assertEquals("wx", lastRequest().getString("app"));
		assertFalse(new JSONObject(data).isNull("token"));
		// After a WeChat login, the channel's platform is Weixin. The payment data built for it
		// carries the WeChat openid with the hy_gameid and wc_actoken session fields, under the
		// keys exactly as spelt.
		assertEquals(EPlatform.ePlatform_Weixin, channel.getPlatform());
		JSONObject payData = new JSONObject(channel.getpayMData("z1", "item*1*1"));
		assertEquals("wx1-user", payData.getString("openid"));
		assertEquals("hy_gameid", payData.getString("sessioin_id"));
		assertEquals("wc_actoken", payData.getString("session_type"));
		// A failed msdk login reaches the game as code 2. The answer is then set back to success.
		WGPlatform.answerLogin(LoginRet.FAIL);
		channel.loginQQSDK(game, processListener);
		assertEquals(2, awaitCode());
		WGPlatform.answerLogin(LoginRet.SUCCESS);
		// These lifecycle calls are only run on a logged-in channel, to show that none of them
		// throws.
		channel.onPause();
		channel.onResume();
		channel.onStop();
		channel.onRestart();
		channel.onActivityResult(0, 0, null);
		channel.onDestroy(game);
	}

	@Test
	public void payThroughBalanceOrUnipayEndsInRePay() throws Exception {
		channel.loginQQSDK(game, processListener);
		awaitCode();
		MoyoPayInfo info = new MoyoPayInfo();
		info.setMid("qqm");
		info.setCount(10);
		info.setUserInfo("u1");
		// With a balance of 4 against a count of 10, only the shortfall of 6 goes to Unipay, and
		// the unpaid result gives code 2.
		server.addBalance("qqm", 4);
		channel.pay(game, info, processListener);
		assertEquals(2, awaitCode());
		assertEquals(6, UnipayPlugAPI.lastAmount);
		// Once Unipay answers success, the channel follows up with an org_loc re_pay request and
		// reports code 1.
		UnipayPlugAPI.answerPay(IUnipayServiceCallBackPro.SUCCESS);
		channel.pay(game, info, processListener);
		assertEquals(1, awaitCode());
		assertEquals("re_pay", lastRequest().getString("org_loc"));
		// The server never deducts the balance, so adding 6 makes it 4 + 6 = 10, which covers the
		// count. No Unipay charge is made (lastAmount stays 0), and the game gets its userInfo u1
		// back.
		UnipayPlugAPI.answerPay(IUnipayServiceCallBackPro.FAIL);
		server.addBalance("qqm", 6);
		UnipayPlugAPI.lastAmount = 0;
		channel.pay(game, info, processListener);
		assertEquals(1, awaitCode());
		assertEquals("u1", data);
		assertEquals(0, UnipayPlugAPI.lastAmount);
	}

	@Test
	public void wakeUpWithAnotherAccount() throws Exception {
		channel.loginQQSDK(game, processListener);
		awaitCode();
		Intent woken = new Intent().putExtra("openid", "other");
		channel.onNewIntent(woken);
		waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		// The positive answer on the switch dialog sends nothing to the listener, so code stays
		// null.
		assertNull(code);
		channel.onNewIntent(woken);
		waitFor(() -> ShadowAlertDialog.getLatestDialog().isShowing());
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// The neutral answer logs in with the woken openid "other" and reaches the game as code 1.
		assertEquals(1, awaitCode());
		assertEquals("other", lastRequest().getString("openid"));
	}
}
