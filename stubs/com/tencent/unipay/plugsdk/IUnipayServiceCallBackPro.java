// Stand-in for Tencent's Unipay plug-in (the SDK can't be had here): the payment's result.
package com.tencent.unipay.plugsdk;

public interface IUnipayServiceCallBackPro {
	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void onPayResult(int code, String message);

	abstract class Stub implements IUnipayServiceCallBackPro {
	}
}
