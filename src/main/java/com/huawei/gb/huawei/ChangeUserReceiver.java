/*
 * Handles the switch-user broadcast: when the action matches and the bundle extra carries value 1,
 * it shows a short toast and calls the shared logout listener in GlobalParam with code 1 and null
 * data. Any other action, a missing bundle (value stays 0) or any other value is only logged.
 */
package com.huawei.gb.huawei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.huawei.gamebox.buoy.sdk.util.DebugConfig;

/**
 * @category 用户切换
 */
public class ChangeUserReceiver extends BroadcastReceiver {
	private static final String TAG = ChangeUserReceiver.class.getSimpleName();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		DebugConfig.d(TAG, "onReceive action=" + action);
		if ("com.huawei.gamebox.changeUserLogin".equals(action)) {
			Bundle extraData = intent.getBundleExtra("gamebox_extra_data");
			int value = 0;
			if (extraData != null) {
				value = extraData.getInt("gamebox_changeUserLogin");
			}
			DebugConfig.d(TAG, "onReceive value="+value);
			if (1 == value) {
				Toast.makeText(context, "即将跳转到首页", Toast.LENGTH_SHORT).show();
				
				//变身
				if(GlobalParam.logoutListener != null) {	
					GlobalParam.logoutListener.callback(1, null);
				}
			}
		}
	}
}
