/*
 * Runnable that the periodic state check posts to the service's handler; it shows the small
 * floating window using the service's application context.
 */
package com.lorvaria.moyosdk.assist;

final class CreateSmallWindowTask implements Runnable {

	final WindowStateCheckTask checkTask;
	
	CreateSmallWindowTask(WindowStateCheckTask checkTask) {
		this.checkTask = checkTask;
	}

	/**
	 * 创建小窗口
	 */
	@Override
	public final void run() {
		MyWindowManager.createSmallWindow(this.checkTask.service.getApplicationContext());
	}
}
