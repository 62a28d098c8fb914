/*
 * Checks SDKEfidaChannel with appid 55: login sending the Efida token to the server, logout, an
 * unpaid default purchase and exit. Each step is reported through the process listener.
 */
package com.lorvaria.sdk;

import static org.junit.Assert.*;

import com.efida.egc.EfidaFee;
import com.lorvaria.ServerTest;
import com.lorvaria.platform.GlobalData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class EfidaChannelTest extends ServerTest {
	private final SDKEfidaChannel channel = SDKEfidaChannel.getInstance();

	@Before
	public void init() throws Exception {
		GlobalData.initData.putString("appid", "55");
		channel.initSDK(game, processListener);
		assertEquals(1, awaitCode());
	}

	@Test
	public void loginReachesTheGameAndLogoutItsListener() throws Exception {
		channel.loginSDK(game, processListener);
		assertEquals(1, awaitCode());
		assertFalse(new JSONObject(data).isNull("token"));
		assertEquals("efida-55-user", lastRequest().getString("token"));
		channel.logout(game, processListener);
		assertEquals(1, awaitCode());
	}

	@Test
	public void payInFenIsUnpaidByDefaultAndExitReachesItsListener() throws Exception {
		MoyoPayInfo info = new MoyoPayInfo();
		info.setPrice(6);
		channel.paySDK(game, info, processListener);
		assertEquals(2, awaitCode());
		// The amount is passed in fen: a price of 6 becomes 6 × 100 = 600.
		assertEquals(600, EfidaFee.lastPayAmount);
		channel.exit(game, processListener);
		assertEquals(1, awaitCode());
	}
}
