package com.lorvaria.sdk;

import android.content.Context;

import com.lorvaria.interfaces.OnMoyoProcessListener;

/**
 * Filled by the game before it starts SDKVivoChannel.
 */
public class VivoInfo {
	public static ActionType action_type;
	public static Context context;
	public static OnMoyoProcessListener loginListener;
	public static MoyoPayInfo payInfo;
	public static OnMoyoProcessListener payListener;
}
