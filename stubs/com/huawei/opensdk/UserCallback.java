// Stand-in for the Huawei open SDK (the SDK can't be had here): told of the user's sign-in.
package com.huawei.opensdk;

public interface UserCallback {
	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void onLogin(int status, String token);
}
