/*
 * Click handler on the big view that swaps it back for the small window.
 */
package com.lorvaria.moyosdk.assist;

import android.content.Context;
import android.view.View;

/**
 * 单击切换到小窗口事件
 */
final class SwitchToSmallWindowClickListener implements View.OnClickListener {

	final FloatWindowBigView bigView;

	private final Context context;

	SwitchToSmallWindowClickListener(FloatWindowBigView bigView, Context context) {
		this.bigView = bigView;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// The big window is removed before the small one is created, so only one is showing at a
		// time.
		MyWindowManager.removeBigWindow(this.context);
		MyWindowManager.createSmallWindow(this.context);
	}
}
