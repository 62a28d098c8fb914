/*
 * Timer job that runs on the Timer thread, so it never touches windows itself. It posts each
 * change to the service's handler instead.
 */
package com.lorvaria.moyosdk.assist;

import java.util.TimerTask;

final class WindowStateCheckTask extends TimerTask {

	final FloatWindowService service;

	WindowStateCheckTask(FloatWindowService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		// isHomeTopActivity is queried again for each case. If home is not in front and no window
		// is showing, nothing is posted.
		if ((FloatWindowService.isHomeTopActivity(this.service)) && (!MyWindowManager
				.isWindowShowing())) {
			service.handler.post(new CreateSmallWindowTask(this));
			return;
		}
		if ((!FloatWindowService.isHomeTopActivity(this.service)) && (MyWindowManager.isWindowShowing())) {
			service.handler.post(new RemoveWindowsTask(this));
			return;
		}
		if ((FloatWindowService.isHomeTopActivity(this.service)) && (MyWindowManager.isWindowShowing())) {
			service.handler.post(new UpdateUsedPercentTask(this));
		}
	}
}
