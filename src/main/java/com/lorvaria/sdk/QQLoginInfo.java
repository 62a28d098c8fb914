package com.lorvaria.sdk;

/**
 * The game's MSDK keys (set by initQQSDK) and the signed-in user's (set by QQWGObserver).
 */
final class QQLoginInfo {
	static String qqAppId;
	static String qqAppKey;
	static String wxAppId;
	static String msdkKey;
	static String offerId;

	static String openId;
	static String accessToken;
	static String payToken;
	static String pf;
	static String pfKey;
	static String sessionId;
	static String sessionType;
}
