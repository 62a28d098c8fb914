// Stand-in for the Kaopu super SDK (the SDK can't be had here): asks the game for the address that checks a login.
package com.kaopu.supersdk.callback;

public interface KPGetCheckUrlCallBack {

	String getCheckUrl();
}
