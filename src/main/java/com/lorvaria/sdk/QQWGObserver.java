/*
 * Receives MSDK's login and wake-up notices. A successful login stores the tokens in QQLoginInfo
 * and the platform in SDKQQChannel. It then posts LOGIN to the channel's QQMessageHandler, so the
 * game login runs on the main thread. A failed login reports 2 only if a login listener is set. A
 * wake-up for a different account posts DIFF_LOGIN.
 */
package com.lorvaria.sdk;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.consts.EPlatform;

final class QQWGObserver implements WGPlatformObserver {
	final SDKQQChannel channel;

	QQWGObserver(SDKQQChannel channel) {
		this.channel = channel;
	}

	@Override
	public void OnLoginNotify(LoginRet ret) {
		if (ret.flag != LoginRet.SUCCESS) {
			if (this.channel.loginListener != null) {
				this.channel.loginListener.callback(2, null);
			}
			return;
		}
		QQLoginInfo.openId = ret.open_id;
		QQLoginInfo.accessToken = ret.access_token;
		QQLoginInfo.payToken = ret.pay_token;
		QQLoginInfo.pf = ret.pf;
		QQLoginInfo.pfKey = ret.pf_key;
		// Weixin logins use one pair of session keys, and every other platform uses the QQ pair.
		boolean weixin = ret.platform == EPlatform.ePlatform_Weixin.val();
		QQLoginInfo.sessionId = weixin ? "hy_gameid" : "openid";
		QQLoginInfo.sessionType = weixin ? "wc_actoken" : "kp_actoken";
		SDKQQChannel.platform = ret.platform;
		this.channel.mHandler.sendEmptyMessage(QQMessageHandler.LOGIN);
	}

	@Override
	public void OnWakeupNotify(LoginRet ret) {
		if (ret.flag == LoginRet.DIFF_ACCOUNT) {
			this.channel.mHandler.sendEmptyMessage(QQMessageHandler.DIFF_LOGIN);
		}
	}
}
