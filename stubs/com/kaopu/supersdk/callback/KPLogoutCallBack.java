// Stand-in for the Kaopu super SDK (the SDK can't be had here): told when the user logs out.
package com.kaopu.supersdk.callback;

public interface KPLogoutCallBack {

	void onLogout();
}
