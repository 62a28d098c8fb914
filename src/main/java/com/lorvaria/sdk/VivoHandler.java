package com.lorvaria.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bbk.payment.PaymentActivity;
import com.lorvaria.platform.UtilsMoyo;

import org.json.JSONObject;

/**
 * Opens the vivo payment screen for the order in msg.obj (request code 1), or ends the payment with
 * 2 when the server made no order.
 */
final class VivoHandler extends Handler {
	final SDKVivoChannel activity;

	VivoHandler(SDKVivoChannel activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		JSONObject order = (JSONObject) msg.obj;
		if (order.optInt("flag") != 1) {
			UtilsMoyo.showToast(this.activity, order.optString("err_msg", "获取订单失败"));
			this.activity.payListener.callback(2, null);
			this.activity.finishActivity();
			return;
		}
		Intent intent = new Intent(this.activity, PaymentActivity.class);
		intent.putExtra("transNo", order.optString("transNo"));
		intent.putExtra("price", order.optInt("money"));
		this.activity.startActivityForResult(intent, 1);
	}
}
