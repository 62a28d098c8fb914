package com.lorvaria.moyosdk;

import org.json.JSONObject;

/**
 * The game's listener for login (the server's reply, status 3 on cancel) and pay (code) results.
 */
public interface MoyoOfficialListener {

	void callBack(JSONObject result);
}
