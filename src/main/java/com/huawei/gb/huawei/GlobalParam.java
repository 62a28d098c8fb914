package com.huawei.gb.huawei;

import com.lorvaria.interfaces.OnMoyoProcessListener;

public class GlobalParam {

	/**
	 * Set by SDKHuaWeiChannel.floatLogoutListener; ChangeUserReceiver tells it of a switch of user.
	 */
	public static OnMoyoProcessListener logoutListener;
}
