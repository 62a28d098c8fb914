// Stand-in for the Efida channel SDK (the SDK can't be had here): the payment's result.
package com.efida.egc.ipay;

public interface EfidaPayListener {
	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void onPayResult(int status);
}
