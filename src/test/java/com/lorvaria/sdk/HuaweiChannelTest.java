/*
 * Checks SDKHuaWeiChannel. It covers init that fails or succeeds by the OpenSDK answer, login, and
 * the RSA-signed pay parameters. It also covers exit through its confirm dialog and the gamebox
 * switch-user broadcast reaching the float logout listener.
 */
package com.lorvaria.sdk;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.huawei.opensdk.OpenSDK;
import com.lorvaria.ServerTest;
import com.lorvaria.platform.GlobalData;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HuaweiChannelTest extends ServerTest {
	private final SDKHuaWeiChannel channel = SDKHuaWeiChannel.getInstance();

	@Test
	public void initAndLogin() throws Exception {
		GlobalData.initData.putString("APP_ID", "77");
		// A non-zero init answer reports 2, and 0 reports 1.
		OpenSDK.answerInit(1);
		channel.initHuaWeiSDK(game, processListener);
		assertEquals(2, awaitCode());
		OpenSDK.answerInit(0);
		channel.initHuaWeiSDK(game, processListener);
		assertEquals(1, awaitCode());
		channel.loginSDK(game, processListener);
		assertEquals(1, awaitCode());
		assertFalse(new JSONObject(data).isNull("token"));
		assertEquals("hw-77-user", lastRequest().getString("token"));
	}

	@Test
	public void paySignsItsParametersAndIsUnpaidByDefault() throws Exception {
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		GlobalData.initData.putString("PAY_RSA_PRIVATE", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
		GlobalData.initData.putString("PAY_ID", "900");
		GlobalData.initData.putString("APP_ID", "77");
		MoyoPayInfo info = new MoyoPayInfo();
		info.setPrice(6);
		info.setProductName("gems");
		info.setOrderId("o5");
		channel.payHuaweiSDK(game, info, processListener);
		assertEquals(2, awaitCode());
		// Rebuilds the signed subset from the parameters that were passed to the pay helper.
		Map<String, String> signed = new HashMap<String, String>();
		for (String key : new String[] {"userID", "applicationID", "amount", "productName", "productDesc", "requestId"})
			signed.put(key, String.valueOf(MobileSecurePayHelper.lastParams.get(key)));
		// Keys are sorted by name and joined with &. The price 6 appears as 6.00, the product name
		// doubles as the description, PAY_ID becomes the user id and the order id becomes the
		// request id.
		assertEquals("amount=6.00&applicationID=77&productDesc=gems&productName=gems&requestId=o5&userID=900",
				HuaweiPayUtil.getSignData(signed));
		// The sign parameter must verify as SHA256withRSA over the UTF-8 bytes of that string,
		// using the test's public key.
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initVerify(keys.getPublic());
		signature.update(HuaweiPayUtil.getSignData(signed).getBytes("utf-8"));
		assertTrue(signature.verify(Base64.getDecoder().decode((String) MobileSecurePayHelper.lastParams.get("sign"))));
	}

	@Test
	public void exitAndSwitchOfUser() throws Exception {
		channel.initHuaWeiSDK(game, processListener);
		awaitCode();
		channel.pause(game);
		channel.resume(game);
		// Exit opens a dialog, and confirming it with the positive button reports 1.
		channel.exitHuawei(game, processListener);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(1, awaitCode());
		channel.floatLogoutListener(processListener);
		Bundle extra = new Bundle();
		// A change-user value of 2 must not reach the listener, while 1 must report 1.
		extra.putInt("gamebox_changeUserLogin", 2);
		Intent change = new Intent("com.huawei.gamebox.changeUserLogin").putExtra("gamebox_extra_data", extra);
		RuntimeEnvironment.getApplication().sendBroadcast(change);
		// An always-true condition idles the main looper once, so the broadcast is handled before
		// the check.
		waitFor(() -> true);
		assertNull(code);
		extra.putInt("gamebox_changeUserLogin", 1);
		RuntimeEnvironment.getApplication().sendBroadcast(change.putExtra("gamebox_extra_data", extra));
		assertEquals(1, awaitCode());
	}
}
