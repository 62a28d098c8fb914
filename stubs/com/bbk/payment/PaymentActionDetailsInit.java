// Stand-in for the vivo payment SDK (the SDK can't be had here): its set-up, which needs nothing here.
package com.bbk.payment;

import android.content.Context;

public class PaymentActionDetailsInit {

	public PaymentActionDetailsInit(Context context, String appId) {
	}
}
