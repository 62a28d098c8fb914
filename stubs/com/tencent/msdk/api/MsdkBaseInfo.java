// Stand-in for Tencent's MSDK (the SDK can't be had here): the game's keys.
package com.tencent.msdk.api;

public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String wxAppId;
	public String msdkKey;
	public String offerId;
	public String appVersionName;
	public int appVersionCode;
}
