/*
 * Lets ChannelLoginCallback handle the login reply first. It then closes the vivo activity after
 * every reply, so the activity does not stay open once the login answer is in.
 */
package com.lorvaria.sdk;

import android.app.ProgressDialog;
import android.content.Context;

import com.lorvaria.interfaces.OnMoyoProcessListener;

import org.json.JSONObject;

final class VivoLoginCallback extends ChannelLoginCallback {
	final SDKVivoChannel activity;

	VivoLoginCallback(SDKVivoChannel activity, OnMoyoProcessListener listener, ProgressDialog dialog, Context context) {
		super(listener, dialog, context);
		this.activity = activity;
	}

	@Override
	public void jsonDataArrived(JSONObject result) {
		super.jsonDataArrived(result);
		this.activity.finishActivity();
	}
}
