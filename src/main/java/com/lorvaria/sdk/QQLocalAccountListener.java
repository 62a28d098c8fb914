/*
 * Dialog button handler: whatever button it gets, it makes the single MSDK call
 * WGUseWakeupAccount(false) and tells none of the game's listeners.
 */
package com.lorvaria.sdk;

import android.content.DialogInterface;

import com.tencent.msdk.api.WGPlatform;

/**
 * showDiffLogin's "本地账号": the local account stays signed in.
 */
final class QQLocalAccountListener implements DialogInterface.OnClickListener {
	final SDKQQChannel channel;

	QQLocalAccountListener(SDKQQChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		WGPlatform.WGUseWakeupAccount(false);
	}
}
