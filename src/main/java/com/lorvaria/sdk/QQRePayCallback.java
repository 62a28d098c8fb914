/*
 * Closes the channel's loading dialog and passes the re_pay outcome to the pay listener. A failure
 * first shows the server's err_msg, or a default text when the reply has none.
 */
package com.lorvaria.sdk;

import android.content.Context;

import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.platform.UtilsMoyo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The re_pay reply: the purchase is delivered (1 with the user info) or not (2).
 */
final class QQRePayCallback implements HttpResponseEx {
	final SDKQQChannel channel;
	private final Context context;
	private final MoyoPayInfo info;

	QQRePayCallback(SDKQQChannel channel, Context context, MoyoPayInfo info) {
		this.channel = channel;
		this.context = context;
		this.info = info;
	}

	@Override
	public void jsonDataArrived(JSONObject result) {
		this.channel.loadingDialog.dismiss();
		// optInt reads a missing flag as 0, so such a reply lands in the failure branch.
		if (result.optInt("flag") == 1) {
			this.channel.payListener.callback(1, this.info.getUserInfo());
		} else {
			UtilsMoyo.showToast(this.context, result.optString("err_msg", "发货失败"));
			this.channel.payListener.callback(2, null);
		}
	}

	@Override
	public void plainDataArrived(ByteArrayOutputStream data) {
	}

	@Override
	public void streamDataArrived(InputStream in, String path) {
	}
}
