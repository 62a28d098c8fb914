// Stand-in for Tencent's MSDK (the SDK can't be had here): told of logins and wake-ups.
package com.tencent.msdk.api;

public interface WGPlatformObserver {

	void OnLoginNotify(LoginRet ret);

	void OnWakeupNotify(LoginRet ret);
}
