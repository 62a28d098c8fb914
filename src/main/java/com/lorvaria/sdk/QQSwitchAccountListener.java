package com.lorvaria.sdk;

import android.content.DialogInterface;

import com.tencent.msdk.api.WGPlatform;

/**
 * showDiffLogin's "拉起账号": the woken account signs in, which logs it in to the game as a login does.
 */
final class QQSwitchAccountListener implements DialogInterface.OnClickListener {
	final SDKQQChannel channel;

	QQSwitchAccountListener(SDKQQChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		WGPlatform.WGUseWakeupAccount(true);
	}
}
