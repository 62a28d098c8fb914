// Stand-in for Tencent's MSDK (the SDK can't be had here): a sign-in, as a login or a wake-up reports it.
package com.tencent.msdk.api;

public class LoginRet {
	public static final int SUCCESS = 0;
	public static final int FAIL = 1;
	/** A wake-up with an account other than the local one. */
	public static final int DIFF_ACCOUNT = 2;

	public int flag = FAIL;
	public int platform;
	public String open_id;
	public String access_token;
	public String pay_token;
	public String pf;
	public String pf_key;
}
