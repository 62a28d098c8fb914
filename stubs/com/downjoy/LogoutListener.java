// Stand-in for the Downjoy channel SDK (the SDK can't be had here): told when the user logs out.
package com.downjoy;

public interface LogoutListener {

	void onLogout();
}
