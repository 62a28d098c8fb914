/*
 * Handles the balance reply for a QQ purchase. On failure it toasts and reports 2 to the pay
 * listener with no data. On success it compares the balance with the purchase count, then either
 * signals the channel's handler with message 0 or opens Unipay for the shortfall.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;
import android.content.Context;

import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.platform.UtilsMoyo;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The get_balance_m reply: a balance that covers the purchase is delivered at once, else Unipay is
 * asked for the rest.
 */
final class QQPayCallback implements HttpResponseEx {
	final SDKQQChannel channel;
	private final ProgressDialog dialog;
	private final Context context;

	QQPayCallback(SDKQQChannel channel, ProgressDialog dialog, Context context) {
		this.channel = channel;
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void jsonDataArrived(JSONObject result) {
		this.dialog.dismiss();
		// optInt reads a missing flag as 0, so a reply without one counts as a failure.
		if (result.optInt("flag") != 1) {
			UtilsMoyo.showToast(this.context, result.optString("err_msg", "获取订单失败"));
			this.channel.payListener.callback(2, null);
			return;
		}
		// This is the shortfall, in the same unit as getCount. A count of 10 and a balance of 4
		// give 6 to buy through Unipay. A balance of 12 gives -2, so nothing is bought and the
		// balance alone covers it.
		int needed = this.channel.payInfo.getCount() - result.optInt("balance");
		if (needed <= 0) {
			this.channel.handler.sendEmptyMessage(0);
			return;
		}
		// The API object is made and given the channel's callback only on the first shortfall.
		// Later purchases reuse both through channel.unipayApi.
		if (this.channel.unipayApi == null) {
			this.channel.unipayApi = new UnipayPlugAPI(this.context);
			this.channel.unipayApi.setCallBack(this.channel.unipayCallback);
		}
		this.channel.unipayApi.launchPay(QQLoginInfo.offerId, QQLoginInfo.openId, QQLoginInfo.payToken,
				String.valueOf(this.channel.payInfo.getServerId()), QQLoginInfo.pf, QQLoginInfo.pfKey, needed,
				this.channel.cachedBytes);
	}

	@Override
	public void plainDataArrived(ByteArrayOutputStream data) {
	}

	@Override
	public void streamDataArrived(InputStream in, String path) {
	}
}
