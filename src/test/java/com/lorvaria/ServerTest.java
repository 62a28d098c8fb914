package com.lorvaria;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import accountserver.AccountServer;
import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.moyosdk.MoyoOfficialListener;
import com.lorvaria.moyosdk.MoyoOfficialSDK;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.sdk.GameSDK;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared by all tests: the account-server stand-in, the game's data and listeners, waiting for NetManager. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected static AccountServer server;
	protected Activity game;
	/** What the game's listeners were handed last. */
	protected volatile JSONObject result;
	protected volatile Integer code;
	protected volatile String data;
	protected final MoyoOfficialListener listener = new MoyoOfficialListener() {
		public void callBack(JSONObject json) { result = json; }
	};
	protected final OnMoyoProcessListener processListener = new OnMoyoProcessListener() {
		public void callback(int c, String d) { data = d; code = c; }
	};

	@Before
	public void startGame() throws Exception {
		if (server == null) server = new AccountServer(0);
		GameSDK.Const.URL = server.url();
		GlobalData.initData.putInt("moyoAppId", 7);
		GlobalData.initData.putString("moyoAppKey", "key7");
		GlobalData.initData.putInt("cid", 3);
		GlobalData.initData.putString("app", "test");
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void closeWindows() {
		MoyoOfficialSDK.getInstance().destroy(RuntimeEnvironment.getApplication());
	}

	/** The request the account server received last. */
	protected static JSONObject lastRequest() {
		return server.requests.get(server.requests.size() - 1);
	}

	/** Waits for the game's process listener and takes its code. */
	protected int awaitCode() throws Exception {
		waitFor(() -> code != null);
		int taken = code;
		code = null;
		return taken;
	}

	/** Runs the main looper until the condition holds (NetManager answers on its own thread). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
