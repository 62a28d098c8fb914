/*
 * Runnable posted by the state check when the home screen is no longer in front; it removes both
 * the small and the big floating windows.
 */
package com.lorvaria.moyosdk.assist;

import android.content.Context;

final class RemoveWindowsTask implements Runnable {

	final WindowStateCheckTask checkTask;

	RemoveWindowsTask(WindowStateCheckTask checkTask) {
		this.checkTask = checkTask;
	}

	/**
	 * 移除
	 */
	@Override
	public final void run() {
		Context context = this.checkTask.service.getApplicationContext();
		MyWindowManager.removeSmallWindow(context);
		MyWindowManager.removeBigWindow(context);
	}
}
