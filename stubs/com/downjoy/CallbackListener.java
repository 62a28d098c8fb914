// Stand-in for the Downjoy channel SDK (the SDK can't be had here): the answer of its init, login,
// payment and exit dialogs.
package com.downjoy;

public interface CallbackListener {
	int SUCCESS = 1;
	int FAIL = 2;
	int CANCEL = 3;

	void callback(int status, String data);
}
