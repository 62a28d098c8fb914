package com.lorvaria.sdk;

public class GameSDK {

	public static class Const {
		/**
		 * Address of the game's account server. The game sets it before the first request.
		 */
		public static String URL;

		/**
		 * Logger writes only while this is on.
		 */
		public static boolean showLog = false;
	}
}
