package com.lorvaria.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Answer of a request queued on NetManager, called on its worker thread.
 */
public interface HttpResponseEx {

	void jsonDataArrived(JSONObject result);

	void plainDataArrived(ByteArrayOutputStream data);

	void streamDataArrived(InputStream in, String path);
}
