/*
 * Drives the Kaopu channel through init, login, payment, role reporting and logout against the
 * local account server, and reads each outcome as the code the process listener receives. Before
 * each test, initSDK must answer 1 and pass the server's address to the SDK as its check URL.
 * After each test, destroy releases the shared channel instance.
 */
package com.lorvaria.sdk;

import static org.junit.Assert.*;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.lorvaria.ServerTest;
import com.lorvaria.platform.GlobalData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class KaopuChannelTest extends ServerTest {
	private final SDKKaopuChannel channel = SDKKaopuChannel.getInstance();
	private final MoyoPayInfo info = new MoyoPayInfo();

	@Before
	public void init() throws Exception {
		channel.initSDK(game, processListener);
		assertEquals(1, awaitCode());
		assertEquals(server.url(), KPSuperSDK.checkUrl);
	}

	@After
	public void release() {
		channel.destroy();
	}

	@Test
	public void loginThenPayRoleAndLogout() throws Exception {
		channel.loginSDK(game, processListener);
		assertEquals(1, awaitCode());
		assertFalse(new JSONObject(data).isNull("token"));
		// The token sent to the server is the SDK's login token: "kp-" plus the game name "game"
		// plus "-user".
		assertEquals("kp-game-user", lastRequest().getString("token"));
		channel.paySDK(game, info, processListener);
		// The SDK answers payments unpaid unless answerPay set another answer, and the game
		// receives that as code 2.
		assertEquals(2, awaitCode());
		GlobalData.initData.putString("kp_serviceName", "s1");
		GlobalData.initData.putString("kp_roleName", "hero");
		GlobalData.initData.putString("kp_id", "r9");
		GlobalData.initData.putInt("kp_roleLevel", 12);
		channel.submitExtendData(game);
		channel.resume(game);
		channel.stop(game);
		// setUserGameRole joins the server, role name, id and level with '|'. The values come from
		// the kp_ entries put into GlobalData.initData above.
		assertEquals("s1|hero|r9|12", KPSuperSDK.role);
		// KPSuperSDK.logout calls whichever logout callback was registered, so the listener must
		// be registered before it. The game then receives code 1.
		channel.floatLogoutListener(processListener);
		KPSuperSDK.logout();
		assertEquals(1, awaitCode());
	}

	@Test
	public void payBeforeLoginIsRefused() throws Exception {
		// Cleared so that the null check below proves the SDK's pay was never reached.
		KPSuperSDK.lastPay = null;
		channel.paySDK(game, info, processListener);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(KPSuperSDK.lastPay);
	}
}
