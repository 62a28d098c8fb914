// Stand-in for the Huawei pay SDK (the SDK can't be had here): the payment's result.
package com.android.huawei.pay.plugin;

public interface IPayHandler {
	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void onPayResult(int status);
}
