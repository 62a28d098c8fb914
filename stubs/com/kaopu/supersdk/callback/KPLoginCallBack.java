// Stand-in for the Kaopu super SDK (the SDK can't be had here): the answer of login.
package com.kaopu.supersdk.callback;

public interface KPLoginCallBack {
	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void onLogin(int status, String token);
}
