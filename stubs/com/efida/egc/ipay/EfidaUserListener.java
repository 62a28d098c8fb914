// Stand-in for the Efida channel SDK (the SDK can't be had here): told of the user's login and logout.
package com.efida.egc.ipay;

public interface EfidaUserListener {
	int SUCCESS = 0;
	int FAIL = 1;
	int CANCEL = 2;

	void onLogin(int status, String token);

	void onLogout();
}
