/*
 * Small draggable floating view that sits in its own window. The constructor inflates a layout
 * found by resource name and stores its size in static fields that other code can read. Touch
 * events either move the window through WindowManager or, for a tap, swap it for the big window.
 * setParams must be called before any move event, because the move branch writes into the stored
 * layout params.
 */
package com.lorvaria.moyosdk.assist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorvaria.platform.UtilsMoyo;

import java.lang.reflect.Field;

/**
 * 浮动小窗体
 */
public class FloatWindowSmallView extends LinearLayout {
	
	/**
	 * 记录小悬浮窗的宽度
	 */
	public static int viewWidth;

	/**
	 * 记录小悬浮窗的高度
	 */
	public static int viewHeight;

	/**
	 * 记录系统状态栏的高度
	 */
	private static int statusBarHeight;

	/**
	 * 用于更新小悬浮窗的位置
	 */
	private WindowManager windowManager;

	/**
	 * 小悬浮窗的参数
	 */
	private WindowManager.LayoutParams layoutParams;

	/**
	 * 记录当前手指位置在屏幕上的横坐标值
	 */
	private float xInScreen;

	/**
	 * 记录当前手指位置在屏幕上的纵坐标值
	 */
	private float yInScreen;

	/**
	 * 记录手指按下时在屏幕上的横坐标的值
	 */
	private float downScreenX;

	/**
	 * 记录手指按下时在屏幕上的纵坐标的值
	 */
	private float downScreenY;

	/**
	 * 记录手指按下时在小悬浮窗的View上的横坐标的值
	 */
	private float xInView;

	/**
	 * 记录手指按下时在小悬浮窗的View上的纵坐标的值
	 */
	private float yInView;
	
	public FloatWindowSmallView(Context context) {
		super(context);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(UtilsMoyo.getIdByName(context, "layout", "float_window_small"), this);

		View view = findViewById(UtilsMoyo.getIdByName(context, "id", "small_window_layout"));
		// These fields are static, so the last view constructed sets them for all readers.
		viewWidth = view.getLayoutParams().width;
		viewHeight = view.getLayoutParams().height;

		findViewById(UtilsMoyo.getIdByName(context, "id", "percent"));
	}

	/**
	 * 用于获取状态栏的高度。
	 * 
	 * 高度值
	 */
	private int getStatusBarHeight() {

		// A value of 0 means the height has not been read yet. If the reflection fails, the value
		// stays 0, so each later call tries again and returns 0.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int statusBarHeightId = (Integer) field.get(obj);
				statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	/**
	 * 监听屏幕触动事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 手指按下时记录必要数据
			xInView = event.getX();
			yInView = event.getY();
			downScreenX = event.getRawX();
			// The status bar height is taken off so that y is measured from below the status bar.
			downScreenY = event.getRawY() - getStatusBarHeight();
			xInScreen = event.getRawX();
			yInScreen = event.getRawY() - getStatusBarHeight();
			Log.i("tag", "startX" + xInView + "====startY" + yInView);
			break;
		case MotionEvent.ACTION_MOVE:
			// 当手指移动时更新小悬浮窗的位置
			xInScreen = event.getRawX();
			yInScreen = event.getRawY() - getStatusBarHeight();
			// The window origin is the finger's screen position minus the grab offset inside the
			// view, so the grabbed point stays under the finger. For example, raw (300, 500),
			// status bar 50 and offset (20, 30) give x=280 and y=420.
			layoutParams.x = (int) (xInScreen - xInView);
			layoutParams.y = (int) (yInScreen - yInView);
			windowManager.updateViewLayout(this, layoutParams);
			break;
		case MotionEvent.ACTION_UP:
			// This compares the down point with the last move point. If the finger moved more than
			// the touch slop on either axis, it counts as a drag and nothing else happens.
			// Otherwise it is a tap.
			if (Math.abs(downScreenX - xInScreen) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
					|| Math.abs(downScreenY - yInScreen) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				return true;
			}
			
			// The big window is created first, then the small one is removed.
			MyWindowManager.createBigWindow(getContext());
			MyWindowManager.removeSmallWindow(getContext());
			break;
		}
		return true;
	}

	/**
	 * 设置参数
	 */
	public void setParams(WindowManager.LayoutParams params) {
		layoutParams = params;
	}
}
