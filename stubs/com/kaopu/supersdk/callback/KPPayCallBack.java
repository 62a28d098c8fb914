// Stand-in for the Kaopu super SDK (the SDK can't be had here): the payment's result.
package com.kaopu.supersdk.callback;

public interface KPPayCallBack {
	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void onPay(int status);
}
