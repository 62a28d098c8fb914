/*
 * Keeps at most one small and one big floating window, each in a static field that create and
 * remove check, so repeated calls never add or remove a window twice. Both are overlays added
 * straight to the system window manager with shared base params: the small one starts at x equal
 * to the screen width and y at half its height and shows memory use, the big one is centred at its
 * content size.
 */
package com.lorvaria.moyosdk.assist;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvaria.platform.UtilsMoyo;

/**
 * Creates and removes the floating windows. Call it on the main thread.
 */
public class MyWindowManager {

	private static FloatWindowSmallView smallWindow;

	private static FloatWindowBigView bigWindow;

	private static WindowManager getWindowManager(Context context) {
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	private static WindowManager.LayoutParams newParams() {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.type = WindowManager.LayoutParams.TYPE_PHONE;
		params.format = PixelFormat.RGBA_8888;
		// Not focusable and not touch-modal: keys stay with the game, and touches outside the
		// window reach whatever lies beneath.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		return params;
	}

	public static void createSmallWindow(Context context) {
		if (smallWindow == null) {
			smallWindow = new FloatWindowSmallView(context);
			WindowManager.LayoutParams params = newParams();
			params.width = FloatWindowSmallView.viewWidth;
			params.height = FloatWindowSmallView.viewHeight;
			// Example: on a 1080x1920 screen the small window is asked for x 1080 and y 960.
			params.x = context.getResources().getDisplayMetrics().widthPixels;
			params.y = context.getResources().getDisplayMetrics().heightPixels / 2;
			smallWindow.setParams(params);
			getWindowManager(context).addView(smallWindow, params);
		}
	}

	public static void removeSmallWindow(Context context) {
		if (smallWindow != null) {
			getWindowManager(context).removeView(smallWindow);
			smallWindow = null;
		}
	}

	public static void createBigWindow(Context context) {
		if (bigWindow == null) {
			bigWindow = new FloatWindowBigView(context);
			WindowManager.LayoutParams params = newParams();
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			// With centre gravity the unset x and y of 0 mean no offset, so the window sits in the
			// middle of the screen.
			params.gravity = Gravity.CENTER;
			getWindowManager(context).addView(bigWindow, params);
		}
	}

	public static void removeBigWindow(Context context) {
		if (bigWindow != null) {
			getWindowManager(context).removeView(bigWindow);
			bigWindow = null;
		}
	}

	public static boolean isWindowShowing() {
		return smallWindow != null || bigWindow != null;
	}

	/**
	 * Shows the device's used memory, in percent, in the small window.
	 */
	public static void updateUsedPercent(Context context) {
		if (smallWindow != null) {
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
			TextView percent = (TextView) smallWindow.findViewById(UtilsMoyo.getIdByName(context, "id", "percent"));
			// Used share, with integer division after the multiply: 4000 MB total and 1000 MB free
			// gives 3000 * 100 / 4000 = 75, shown as "75%".
			percent.setText((info.totalMem - info.availMem) * 100 / info.totalMem + "%");
		}
	}
}
