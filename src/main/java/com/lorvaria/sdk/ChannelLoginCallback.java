package com.lorvaria.sdk;

import android.app.ProgressDialog;
import android.content.Context;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.HttpResponseEx;
import com.lorvaria.platform.UtilsMoyo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The account server's answer to a channel's login (user_act with the channel token), shared by the
 * channels' verify callbacks: the game's listener gets 1 and the reply when it holds a token, else 2
 * and err_msg, which is shown too.
 */
abstract class ChannelLoginCallback implements HttpResponseEx {
	final OnMoyoProcessListener listener;
	private final ProgressDialog dialog;
	private final Context context;

	ChannelLoginCallback(OnMoyoProcessListener listener, ProgressDialog dialog, Context context) {
		this.listener = listener;
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void jsonDataArrived(JSONObject result) {
		this.dialog.dismiss();
		if (result.isNull("token")) {
			UtilsMoyo.showToast(this.context, result.optString("err_msg"));
			this.listener.callback(2, result.optString("err_msg"));
		} else {
			this.listener.callback(1, result.toString());
		}
	}

	@Override
	public final void plainDataArrived(ByteArrayOutputStream data) {
	}

	@Override
	public final void streamDataArrived(InputStream in, String path) {
	}
}
