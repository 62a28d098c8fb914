/*
 * Runnable posted while home is in front and a window is showing; it refreshes the window's usage
 * display.
 */
package com.lorvaria.moyosdk.assist;

final class UpdateUsedPercentTask implements Runnable {
	
	final WindowStateCheckTask checkTask;

	UpdateUsedPercentTask(WindowStateCheckTask checkTask) {
		this.checkTask = checkTask;
	}

	@Override
	public final void run() {
		MyWindowManager.updateUsedPercent(this.checkTask.service.getApplicationContext());
	}
}
