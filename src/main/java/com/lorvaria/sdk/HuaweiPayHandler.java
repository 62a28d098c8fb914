/*
 * Passes Huawei's pay status to the channel's payListener as 1, 3 or 2; on success the data is
 * null too, with no userInfo.
 */
package com.lorvaria.sdk;

import com.android.huawei.pay.plugin.IPayHandler;

final class HuaweiPayHandler implements IPayHandler {
	final SDKHuaWeiChannel channel;

	HuaweiPayHandler(SDKHuaWeiChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onPayResult(int status) {
		this.channel.payListener.callback(status == IPayHandler.SUCCESS ? 1 : status == IPayHandler.CANCEL ? 3 : 2, null);
	}
}
