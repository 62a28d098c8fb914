// Stand-in for the Kaopu super SDK (the SDK can't be had here): the answer of auth.
package com.kaopu.supersdk.callback;

public interface KPAuthCallBack {

	void onAuth(boolean success);
}
