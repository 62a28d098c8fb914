/*
 * Exercises MoyoOfficialSDK payments through IAppPay, with a fresh RSA key pair for each test. It
 * checks the default unpaid answer, the fields of the signed transaction, and how
 * PayResultCallback maps result codes and sign checks.
 */
package com.lorvaria.moyosdk;

import static org.junit.Assert.*;

import com.iapppay.sdk.main.IAppPay;
import com.lorvaria.ServerTest;
import com.lorvaria.platform.GlobalData;
import com.lorvaria.sdk.MoyoPayInfo;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends ServerTest {

	@Before
	public void keys() throws Exception {
		// A new key pair each test, stored Base64-encoded as privateKey and appKey.
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		GlobalData.initData.putString("privateKey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
		GlobalData.initData.putString("appKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
		GlobalData.initData.putString("appId", "3001");
		GlobalData.initData.putBoolean("isSingle", true);
	}

	@After
	public void unpaid() {
		// Answers 1 with no params again, the unpaid answer the other tests start from.
		IAppPay.answer(1, null);
	}

	private int pay() throws Exception {
		MoyoPayInfo info = new MoyoPayInfo();
		info.setMid("m1");
		info.setOrderId("order9");
		info.setWaresId(2);
		info.setPrice(6);
		MoyoOfficialSDK.getInstance().pay(game, info, listener);
		// result is read right after pay returns, so the listener is expected to be called before
		// then.
		return result.getInt("code");
	}

	private int answer(int code, String sign) throws Exception {
		new PayResultCallback(MoyoOfficialSDK.getInstance(), listener, game).onPayResult(code, sign, "info");
		// A return of 0 means the listener was not called.
		return result == null ? 0 : result.getInt("code");
	}

	@Test
	public void payIsUnpaidByDefaultAndPaidWhenTheSignVerifies() throws Exception {
		assertEquals(2, pay());
		String params = IAppPay.lastParams;
		// Skips a 10-character prefix and stops before &sign= to get the transaction JSON.
		JSONObject trans = new JSONObject(URLDecoder.decode(params.substring(10, params.indexOf("&sign="))));
		assertEquals("order9", trans.getString("cporderid"));
		assertEquals(6, trans.getInt("price"));
		// The fields are mid, then moyoAppId 7 and cid 3 from ServerTest's setup, then the order
		// id, and last null.
		assertEquals("m1|7|3|order9|null", trans.getString("cpprivateinfo"));
		// Answering with the exact signed params makes the next pay verify and return 1.
		IAppPay.answer(0, params);
		assertEquals(1, pay());
	}

	@Test
	public void payResultCodes() throws Exception {
		pay();
		String params = IAppPay.lastParams;
		String tampered = params.replace("order9", "order8");
		// Altered or empty params fail verification (2). Code 2 is a cancel (3), and code 8888
		// counts as paid (1).
		assertEquals(2, answer(0, tampered));
		assertEquals(2, answer(0, ""));
		assertEquals(3, answer(2, null));
		assertEquals(1, answer(8888, null));
		GlobalData.initData.putBoolean("isSingle", false);
		result = null;
		// Outside single mode, a failed result goes to a toast instead of the listener.
		assertEquals(0, answer(2, null));
		assertEquals("payfail:[resultCode:2,info]", ShadowToast.getTextOfLatestToast());
	}
}
