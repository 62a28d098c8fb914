package com.lorvaria.moyosdk.assist;

import android.content.Context;

final class UpdateUsedPercentTask implements Runnable {
	
	final WindowStateCheckTask checkTask;

	UpdateUsedPercentTask(WindowStateCheckTask checkTask) {
		this.checkTask = checkTask;
	}

	@Override
	public final void run() {
		// Posted by the check task only while the desktop is on top and a window is showing.
		Context context = this.checkTask.service
				.getApplicationContext();
		MyWindowManager.updateUsedPercent(context);
	}
}
