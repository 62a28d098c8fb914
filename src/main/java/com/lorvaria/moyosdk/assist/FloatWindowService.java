/*
 * Background service that keeps the floating window in step with the foreground app. On its first
 * start command it starts a Timer that runs a WindowStateCheckTask every 500 ms. That task calls
 * isHomeTopActivity and posts window changes to the shared handler. Destroying the service cancels
 * the timer.
 */
package com.lorvaria.moyosdk.assist;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * 悬浮窗口服务
 */
public class FloatWindowService extends Service {

	/**
	 * 用于在线程中创建或移除悬浮窗。
	 */
	Handler handler = new Handler();

	/**
	 * 定时器，定时进行检测当前应该创建还是移除悬浮窗。
	 */
	private Timer timer;

	/**
	 * 判断当前界面是否是桌面。
	 */
	static boolean isHomeTopActivity(FloatWindowService service) {
		// Asks for at most one running task, the one in front. The loop gathers the package of
		// every activity that answers the MAIN/HOME intent, which means every installed launcher.
		List<ActivityManager.RunningTaskInfo> runningTasks =
				((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		List<String> homePackages = new ArrayList<String>();
		PackageManager packageManager = service.getPackageManager();
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");

		Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
		for (;;) {
			if (!iterator.hasNext()) {
				// Once all launcher packages are collected, the answer is whether the front task's
				// top activity belongs to one of them.
				return homePackages.contains(runningTasks.get(0).topActivity.getPackageName());
			}
			ResolveInfo resolveInfo = iterator.next();
			homePackages.add(resolveInfo.activityInfo.packageName);
		}
	}

	/**
	 * 后台服务
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 开始定时
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null check means repeated start commands reuse the first timer and never stack a
		// second one.
		if (timer == null) {
			timer = new Timer();
			// The delay of 0 runs the first check at once, and later checks follow every 500 ms.
			timer.scheduleAtFixedRate(new WindowStateCheckTask(this), 0, 500);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 销毁，停止定时
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();
		timer = null;
	}
}
