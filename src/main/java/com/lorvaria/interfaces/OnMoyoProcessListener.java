package com.lorvaria.interfaces;

/**
 * The game's listener for channel results: 1 success, 2 failure, 3 cancel.
 */
public interface OnMoyoProcessListener {

	void callback(int code, String data);
}
