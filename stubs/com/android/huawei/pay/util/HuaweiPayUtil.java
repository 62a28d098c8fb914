// Stand-in for the Huawei pay SDK's helper (the SDK can't be had here): the string that is signed.
package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

public class HuaweiPayUtil {

	/** The parameters sorted by key, joined as k=v&k=v. */
	public static String getSignData(Map<String, String> params) {
		StringBuilder data = new StringBuilder();
		for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
			data.append(data.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(param.getValue());
		}
		return data.toString();
	}
}
