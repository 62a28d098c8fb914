// Stand-in for the vivo payment screen (the SDK can't be had here): it shows nothing and returns at
// once RESULT_OK with pay_info (transNo, pay_result, result_code, pay_msg): unpaid unless a test's own
// call to answer(...) set another result code (9000 paid, 6001 cancelled).
package com.bbk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
	private static String resultCode = "4000";

	public static void answer(String code) {
		resultCode = code;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle payInfo = new Bundle();
		payInfo.putString("transNo", getIntent().getStringExtra("transNo"));
		payInfo.putBoolean("pay_result", resultCode.equals("9000"));
		payInfo.putString("result_code", resultCode);
		payInfo.putString("pay_msg", resultCode.equals("9000") ? "paid" : "unpaid");
		setResult(RESULT_OK, new Intent().putExtra("pay_info", payInfo));
		finish();
	}
}
