// Stand-in for Tencent's MSDK (the SDK can't be had here). It shows no screens: WGLogin signs in at
// once with an account made from the app id of the platform asked and tells the observer; a test's
// own answerLogin makes it fail. An intent with an "openid" extra wakes the game with that account:
// one other than the local record is reported as DIFF_ACCOUNT, and WGUseWakeupAccount(true) then
// signs it in. The lifecycle calls do nothing.
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.consts.EPlatform;

public class WGPlatform {
	private static int loginFlag = LoginRet.SUCCESS;
	private static MsdkBaseInfo baseInfo;
	private static WGPlatformObserver observer;
	private static LoginRet record;
	private static LoginRet wokenAccount;

	public static void answerLogin(int flag) {
		loginFlag = flag;
	}

	public static void Initialized(Activity activity, MsdkBaseInfo info) {
		baseInfo = info;
	}

	public static void WGSetPermission(int permissions) {
	}

	public static void WGSetObserver(WGPlatformObserver platformObserver) {
		observer = platformObserver;
	}

	private static LoginRet account(int platform, String openId) {
		LoginRet ret = new LoginRet();
		ret.flag = LoginRet.SUCCESS;
		ret.platform = platform;
		ret.open_id = openId;
		ret.access_token = "access-" + openId;
		ret.pay_token = "pay-" + openId;
		ret.pf = EPlatform.getEnum(platform).name();
		ret.pf_key = "pfkey-" + openId;
		return ret;
	}

	public static void WGLogin(EPlatform platform) {
		if (loginFlag == LoginRet.SUCCESS) {
			String appId = platform == EPlatform.ePlatform_QQ ? baseInfo.qqAppId : baseInfo.wxAppId;
			record = account(platform.val(), appId + "-user");
			observer.OnLoginNotify(record);
		} else {
			LoginRet failed = new LoginRet();
			failed.flag = loginFlag;
			observer.OnLoginNotify(failed);
		}
	}

	public static void WGGetLoginRecord(LoginRet ret) {
		ret.flag = record == null ? LoginRet.FAIL : record.flag;
		if (record != null) {
			ret.platform = record.platform;
			ret.open_id = record.open_id;
			ret.access_token = record.access_token;
			ret.pay_token = record.pay_token;
			ret.pf = record.pf;
			ret.pf_key = record.pf_key;
		}
	}

	public static boolean wakeUpFromHall(Intent intent) {
		return intent.getBooleanExtra("fromHall", false);
	}

	public static void handleCallback(Intent intent) {
		String openId = intent.getStringExtra("openid");
		if (openId != null && record != null && !openId.equals(record.open_id)) {
			wokenAccount = account(intent.getIntExtra("platform", EPlatform.ePlatform_QQ.val()), openId);
			LoginRet ret = account(wokenAccount.platform, openId);
			ret.flag = LoginRet.DIFF_ACCOUNT;
			observer.OnWakeupNotify(ret);
		}
	}

	/** After a DIFF_ACCOUNT wake-up: true signs the woken account in, false keeps the local one. */
	public static void WGUseWakeupAccount(boolean use) {
		if (use && wokenAccount != null) {
			record = wokenAccount;
			observer.OnLoginNotify(record);
		}
		wokenAccount = null;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void onDestory(Activity activity) {
	}

	public static void onPause() {
	}

	public static void onRestart() {
	}

	public static void onResume() {
	}

	public static void onStop() {
	}
}
