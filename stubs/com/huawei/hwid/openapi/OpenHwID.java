// Stand-in for the Huawei ID SDK (the SDK can't be had here): nothing to release.
package com.huawei.hwid.openapi;

public class OpenHwID {

	public static void releaseResouce() {
	}
}
