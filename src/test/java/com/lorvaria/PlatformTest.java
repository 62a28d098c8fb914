/*
 * Covers three things: the status NetManager reports for different server replies, Logger's
 * showLog switch, and the Sogou release when the application terminates.
 */
package com.lorvaria;

import static org.junit.Assert.*;

import com.lorvaria.conan.sougou.GameApplication;
import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.net.NetManager;
import com.lorvaria.platform.Logger;
import com.lorvaria.sdk.GameSDK;
import com.sogou.gamecenter.sdk.SogouGamePlatform;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class PlatformTest extends ServerTest {

	/**
	 * Points the SDK at the given URL, sends a type-3 request and waits until the JSON callback
	 * fires. result is cleared first so that waitFor cannot return on the previous call's reply.
	 */
	private int status(String url) throws Exception {
		GameSDK.Const.URL = url;
		result = null;
		NetManager.getInstance().httpRequestEx("{\"mod\":\"x\"}", null, (byte) 3, new HttpResponseEx() {
			public void jsonDataArrived(JSONObject json) { result = json; }
			public void plainDataArrived(ByteArrayOutputStream out) {}
			public void streamDataArrived(InputStream in, String path) {}
		});
		waitFor(() -> result != null);
		return result.getInt("status");
	}

	@Test
	public void netManagerStatuses() throws Exception {
		HttpServer raw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Echoes the request path back as the body. An empty path sends -1 as the length, which
		// means no body at all.
		raw.createContext("/", exchange -> {
			byte[] body = exchange.getRequestURI().getPath().substring(1).getBytes();
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		raw.start();
		String base = "http://127.0.0.1:" + raw.getAddress().getPort() + "/";
		// A JSON body's flag becomes the status. An empty body is expected to give 6, and a body
		// that is not JSON gives 5.
		assertEquals(1, status(base + URLEncoder.encode("{\"flag\":1}")));
		assertEquals(7, status(base + URLEncoder.encode("{\"flag\":7}")));
		assertEquals(6, status(base));
		assertEquals(5, status(base + "oops"));
		raw.stop(0);
		// Once the server has stopped, a failed connection is expected to report 6 as well.
		assertEquals(6, status(base));
	}

	@Test
	public void loggerWritesOnlyWhileShowLogIsOn() {
		Logger.i("PT", "hidden");
		GameSDK.Const.showLog = true;
		Logger.i("PT", "shown");
		GameSDK.Const.showLog = false;
		assertEquals(1, ShadowLog.getLogsForTag("PT").size());
		assertEquals("shown", ShadowLog.getLogsForTag("PT").get(0).msg);
	}

	@Test
	public void applicationReleasesSogouOnTerminate() {
		GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
		application.onTerminate();
		assertTrue(SogouGamePlatform.getInstance().terminated);
	}
}
