/*
 * Runs the Muzhiwan channel through init, login through the account server, payment and the exit
 * dialog. Each outcome is read as the code the process listener gets, and init must answer 1
 * before each test.
 */
package com.lorvaria.sdk;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorvaria.ServerTest;
import com.muzhiwan.sdk.core.MzwSdkController;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MZWChannelTest extends ServerTest {
	private final SDKMZWChannel channel = SDKMZWChannel.getInstance();

	@Before
	public void init() throws Exception {
		channel.initMZWSDK(game, processListener);
		assertEquals(1, awaitCode());
	}

	@Test
	public void loginReachesTheGame() throws Exception {
		channel.loginMZWSDK(game, processListener);
		assertEquals(1, awaitCode());
		assertFalse(new JSONObject(data).isNull("token"));
		// The login token the server receives is "mzw-" followed by the app's package name.
		assertEquals("mzw-" + game.getPackageName(), lastRequest().getString("token"));
	}

	@Test
	public void payIsUnpaidByDefaultAndExitReachesItsListener() throws Exception {
		MoyoPayInfo info = new MoyoPayInfo();
		info.setPrice(6);
		channel.payMZWSDK(game, info, processListener);
		assertEquals(2, awaitCode());
		// The unpaid payment gives code 2, and the order the SDK last received carries the price
		// as money=6.
		assertTrue(MzwSdkController.lastOrder.contains("money=6"));
		// Each exit call shows a fresh dialog. Its negative button cancels the exit (code 3); on
		// the second dialog, the positive button confirms it (code 1).
		channel.exitMZWSDK(game, processListener);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(3, awaitCode());
		channel.exitMZWSDK(game, processListener);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(1, awaitCode());
	}
}
