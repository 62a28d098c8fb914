package com.lorvaria.platform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.regex.Pattern;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.net.NetManager;

public class UtilsMoyo {

	/**
	 * Sent with every request as vercode.
	 */
	public static int verCode = 1;

	public static String getUA() {
		return Build.MODEL;
	}

	public static String getImei(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * Screen size in pixels, as widthxheight.
	 */
	public static String getSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	/**
	 * Callable from any thread: the toast is shown on the main looper.
	 */
	public static void showToast(final Context context, final String text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Kept among the app's private files, where other apps can't read it.
	 */
	public static void saveToFile(Context context, String fileName, String text) {
		try {
			FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			out.write(text.getBytes("utf-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The file's text, or "" when it can't be read.
	 */
	public static String readFromFile(Context context, String fileName) {
		try {
			FileInputStream in = context.openFileInput(fileName);
			String text = NetManager.InputStreamTOString(in, "utf-8");
			in.close();
			return text;
		} catch (IOException e) {
			return "";
		}
	}

	public static boolean hasChinese(String text) {
		return Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).find();
	}

	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, getPackage(context));
	}

	public static String getPackage(Context context) {
		return context.getPackageName();
	}

	/**
	 * Asks whether to leave the game: the listener gets 1 for yes, 3 for no.
	 */
	public static void exitSDK(Context context, final OnMoyoProcessListener listener) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.callback(which == DialogInterface.BUTTON_POSITIVE ? 1 : 3, null);
			}
		};
		new AlertDialog.Builder(context).setMessage("确定要退出游戏吗？")
				.setPositiveButton("确定", answer).setNegativeButton("取消", answer).show();
	}

	/**
	 * The MD5 of the text's UTF-8 bytes, in lower-case hex: the sign of pay requests.
	 */
	public static String getPipaMd5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
