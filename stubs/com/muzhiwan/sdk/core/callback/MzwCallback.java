// Stand-in for the Muzhiwan channel SDK (the SDK can't be had here): the answer of init, login and payment.
package com.muzhiwan.sdk.core.callback;

public interface MzwCallback {
	int SUCCESS = 1;
	int FAIL = 0;
	int CANCEL = -1;

	void onResult(int code, String data);
}
