/*
 * Tests the vivo channel, an Activity that reads what to do from the static VivoInfo fields,
 * starts the vivo login or payment screen for a result, and finishes after passing the outcome to
 * the listener. Each test sets VivoInfo before building the activity with Robolectric, then feeds
 * the started screen's result back through the activity's shadow.
 */
package com.lorvaria.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bbk.payment.PaymentActivity;
import com.lorvaria.ServerTest;
import com.vivo.account.base.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class VivoChannelTest extends ServerTest {

	/** Runs the screen that the channel started for a result and hands its result back. */
	private static void answer(SDKVivoChannel channel, Class<? extends Activity> screen) {
		// The started intent must name the expected screen. The screen is then built with that
		// same intent, so it sees the extras the channel put in.
		Intent request = shadowOf(channel).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), request.getComponent().getClassName());
		// setup runs the screen's onCreate, where the payment screen sets its result and finishes.
		// Its result code and intent are then delivered to the channel as if returned.
		ShadowActivity shown = shadowOf(Robolectric.buildActivity(screen, request).setup().get());
		shadowOf(channel).receiveResult(request, shown.getResultCode(), shown.getResultIntent());
	}

	@Test
	public void loginReachesTheGameAndCloses() throws Exception {
		VivoInfo.action_type = ActionType.LOGIN;
		VivoInfo.loginListener = processListener;
		SDKVivoChannel channel = Robolectric.buildActivity(SDKVivoChannel.class).setup().get();
		answer(channel, LoginActivity.class);
		assertEquals(1, awaitCode());
		assertFalse(new JSONObject(data).isNull("token"));
		assertEquals("token-vivo-user", lastRequest().getString("token"));
		assertTrue(channel.isFinishing());
	}

	@Test
	public void cancelledScreensReachTheGameAndClose() throws Exception {
		VivoInfo.action_type = ActionType.LOGIN;
		VivoInfo.loginListener = processListener;
		SDKVivoChannel channel = Robolectric.buildActivity(SDKVivoChannel.class).setup().get();
		// A cancelled result with no data reaches the game as code 3, and the channel still
		// finishes.
		shadowOf(channel).receiveResult(shadowOf(channel).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals(3, awaitCode());
		assertTrue(channel.isFinishing());
	}

	private int pay(String resultCode) throws Exception {
		PaymentActivity.answer(resultCode);
		SDKVivoChannel channel = Robolectric.buildActivity(SDKVivoChannel.class).setup().get();
		// The channel creates its order on the account server before starting the payment screen,
		// so this waits for the screen to start. The order request carries the price, 6.
		waitFor(() -> shadowOf(channel).peekNextStartedActivityForResult() != null);
		assertEquals(6, lastRequest().getInt("money"));
		answer(channel, PaymentActivity.class);
		assertTrue(channel.isFinishing());
		return awaitCode();
	}

	@Test
	public void payMapsThePaymentResult() throws Exception {
		VivoInfo.action_type = ActionType.PAY;
		VivoInfo.context = game;
		VivoInfo.payListener = processListener;
		VivoInfo.payInfo = new MoyoPayInfo();
		VivoInfo.payInfo.setPrice(6);
		VivoInfo.payInfo.setUserInfo("v1");
		// 4000, the default result code, gives 2; 6001 (cancelled) gives 3; 9000 (paid) gives 1
		// and hands back the userInfo v1.
		assertEquals(2, pay("4000"));
		assertEquals(3, pay("6001"));
		assertEquals(1, pay("9000"));
		assertEquals("v1", data);
		// Puts the shared payment answer back to its default code, so later payments start from
		// it.
		PaymentActivity.answer("4000");
	}
}
