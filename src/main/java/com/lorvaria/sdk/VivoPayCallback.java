/*
 * Dismisses the progress dialog, then posts the whole reply to the activity's VivoHandler as
 * msg.obj of a what-0 message. VivoHandler reads flag, transNo and money from that object on the
 * main thread. Plain and stream replies are ignored.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;

import com.lorvaria.net.HttpResponseEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The order_act reply, handed to the main thread, where VivoHandler opens the payment screen.
 */
final class VivoPayCallback implements HttpResponseEx {
	final SDKVivoChannel activity;
	private final ProgressDialog dialog;
	private final MoyoPayInfo payInfo;

	VivoPayCallback(SDKVivoChannel activity, ProgressDialog dialog, MoyoPayInfo payInfo) {
		this.activity = activity;
		this.dialog = dialog;
		this.payInfo = payInfo;
	}

	@Override
	public void jsonDataArrived(JSONObject result) {
		this.dialog.dismiss();
		this.activity.handler.obtainMessage(0, result).sendToTarget();
	}

	@Override
	public void plainDataArrived(ByteArrayOutputStream data) {
	}

	@Override
	public void streamDataArrived(InputStream in, String path) {
	}
}
