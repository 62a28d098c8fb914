/*
 * Drives the SDK's floating windows under Robolectric. It covers the small window's drag and tap,
 * the big window the tap opens, and hiding on pause and destroy. It also covers the service that
 * shows the small window with memory use only over the launcher, and the change-password screen
 * reached from the big window. window() finds views by type in the shadow window manager, and
 * every wait goes through waitFor so queued main-looper work runs.
 */
package com.lorvaria.moyosdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvaria.ServerTest;
import com.lorvaria.conan.sougou.R;
import com.lorvaria.moyosdk.assist.FloatWindowBigView;
import com.lorvaria.moyosdk.assist.FloatWindowService;
import com.lorvaria.moyosdk.assist.FloatWindowSmallView;
import com.lorvaria.moyosdk.assist.MyWindowManager;
import com.lorvaria.platform.UtilsMoyo;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class FloatWindowTest extends ServerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the first view of the given type among those added to the window manager, or null
	 * when none is showing.
	 */
	static View window(Class<?> type) {
		WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews())
			if (type.isInstance(view)) return view;
		return null;
	}

	private static void touch(View view, int action, float x, float y) {
		// Builds an event with zero times and zero meta state at the given coordinates, and sends
		// it through the view's touch dispatch.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void smallWindowTapsDragsAndFollowsTheGame() throws Exception {
		MoyoOfficialSDK sdk = MoyoOfficialSDK.getInstance();
		// The window is expected to appear only for a logged-in user, so login is set before
		// resume.
		sdk.setLogin(true);
		sdk.resume(game);
		waitFor(() -> window(FloatWindowSmallView.class) != null);
		View small = window(FloatWindowSmallView.class);
		touch(small, MotionEvent.ACTION_DOWN, 10, 10);
		touch(small, MotionEvent.ACTION_MOVE, 200, 300);
		touch(small, MotionEvent.ACTION_UP, 200, 300);
		// The drag keeps the grab offset: a press at x 10 moved to x 200 leaves the window at 200
		// - 10 = 190.
		assertEquals(190, ((WindowManager.LayoutParams) small.getLayoutParams()).x);
		// A press that moved is a drag, not a tap, so no big window opens.
		assertNull(window(FloatWindowBigView.class));
		touch(small, MotionEvent.ACTION_DOWN, 10, 10);
		// A press and release at the same point is a tap, which swaps the small window for the big
		// one.
		touch(small, MotionEvent.ACTION_UP, 10, 10);
		assertNull(window(FloatWindowSmallView.class));
		window(FloatWindowBigView.class).findViewById(R.id.back).performClick();
		assertNull(window(FloatWindowBigView.class));
		assertNotNull(window(FloatWindowSmallView.class));
		sdk.pause(game);
		waitFor(() -> !MyWindowManager.isWindowShowing());
		sdk.resume(game);
		waitFor(() -> MyWindowManager.isWindowShowing());
		// Destroy hides the window at once and clears the login, so the resume after it shows
		// nothing.
		sdk.destroy(game);
		assertFalse(MyWindowManager.isWindowShowing());
		assertFalse(sdk.isLogin());
		sdk.resume(game);
		// With a condition that is already true, waitFor skips its loop and idles the main looper
		// once. Any queued show therefore runs before the check.
		waitFor(() -> true);
		assertFalse(MyWindowManager.isWindowShowing());
	}

	@Test
	public void serviceShowsTheSmallWindowOnlyOverTheHomeScreen() throws Exception {
		ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.home", "Launcher");
		// The top task's package matches the launcher package registered below, so the service
		// sees the home screen.
		shadowOf(activityManager).setTasks(Arrays.asList(task));
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = "com.home";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// A total of 1000 with 250 free gives (1000 - 250) / 1000 = 75% in use. That is the text
		// the small window is expected to show.
		memory.totalMem = 1000;
		memory.availMem = 250;
		shadowOf(activityManager).setMemoryInfo(memory);
		// Creates the service, then starts it with flags 0 and start id 1.
		ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class).create().startCommand(0, 1);
		waitFor(() -> window(FloatWindowSmallView.class) != null
				&& "75%".equals(((TextView) window(FloatWindowSmallView.class).findViewById(R.id.percent)).getText().toString()));
		// The registered task object is changed in place. With the game on top, the service is
		// expected to hide the window.
		task.topActivity = new ComponentName("com.game", "Main");
		waitFor(() -> !MyWindowManager.isWindowShowing());
		service.destroy();
	}

	private MoyoModifyPWActivity openModifyPassword() {
		// Opens the big window directly and clicks modify password. The activity is then built
		// from the intent that click started.
		MyWindowManager.createBigWindow(app);
		window(FloatWindowBigView.class).findViewById(R.id.modify_pw).performClick();
		return Robolectric.buildActivity(MoyoModifyPWActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	private void submit(MoyoModifyPWActivity activity, String password, String toast) throws Exception {
		// Reset so that an identical toast from an earlier submit cannot satisfy the wait.
		ShadowToast.reset();
		((TextView) activity.findViewById(R.id.login_edit_pass)).setText(password);
		activity.findViewById(R.id.register_btn_register).performClick();
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void changePasswordFromTheBigWindow() throws Exception {
		server.addAccount("player5", "oldpass5");
		// The saved account pre-fills the password field. It must also exist on the server for the
		// change to succeed.
		UtilsMoyo.saveToFile(game, "lorvaria.ltd", "{\"username\":\"player5\",\"password\":\"oldpass5\",\"isfire\":false}");
		MoyoModifyPWActivity activity = openModifyPassword();
		assertEquals("oldpass5", ((TextView) activity.findViewById(R.id.login_edit_pass)).getText().toString());
		// The underscore counts as a special character, so this password is refused with that
		// toast.
		submit(activity, "new_pass", "密码中包含特殊字符");
		submit(activity, "newpass5", "修改密码成功,您的密码是:newpass5");
		// A successful change rewrites the password in the saved file and closes the screen.
		assertEquals("newpass5", new JSONObject(UtilsMoyo.readFromFile(game, "lorvaria.ltd")).getString("password"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusedChangeAndBackButton() throws Exception {
		// This account is not on the server, so the change fails with the maintenance toast and
		// the saved password stays.
		UtilsMoyo.saveToFile(game, "lorvaria.ltd", "{\"username\":\"nobody\",\"password\":\"oldpass6\",\"isfire\":false}");
		submit(openModifyPassword(), "newpass6", "修改密码失败，服务器维护，请稍候重试");
		assertEquals("oldpass6", new JSONObject(UtilsMoyo.readFromFile(game, "lorvaria.ltd")).getString("password"));
		MoyoModifyPWActivity activity = openModifyPassword();
		activity.findViewById(R.id.back_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
