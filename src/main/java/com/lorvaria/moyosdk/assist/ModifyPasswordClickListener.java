/*
 * Click handler on the big floating view that opens the password-change activity.
 */
package com.lorvaria.moyosdk.assist;

import android.content.Intent;
import android.view.View;

import com.lorvaria.moyosdk.MoyoModifyPWActivity;

final class ModifyPasswordClickListener implements View.OnClickListener {

	final FloatWindowBigView bigView;

	ModifyPasswordClickListener(FloatWindowBigView bigView) {
		this.bigView = bigView;
	}

	/**
	 * 开始修改密码
	 */
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(bigView.getContext(), MoyoModifyPWActivity.class);
		// The activity is started from the application context, which is not an activity, so it
		// needs NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		bigView.getContext().getApplicationContext().startActivity(intent);
	}
}
