/*
 * Background worker thread that sends queued HTTP requests one at a time and hands each result to
 * its callback. Callers enqueue with httpRequestEx. The thread polls the queue, sends a GET or a
 * POST to the fixed base URL, joins the response lines into a string and parses it as JSON. Every
 * outcome reaches jsonDataArrived with a status: 1 means parsed, 7 means the server flag was 7, 5
 * means the JSON was bad, 6 means an empty response or a connection failure, and 4 covers the
 * outer fallback. The static run flag stops the loop.
 */
package com.lorvaria.net;

import android.util.Log;

import com.lorvaria.platform.UtilsMoyo;
import com.lorvaria.sdk.GameSDK;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class NetManager extends Thread {
	/**
	 * Created on the first getInstance call, and creating it starts the worker thread.
	 */
	private static NetManager instance;
	
	/**
	 * This flag is static and volatile, so it is shared by every instance. Clearing it ends the
	 * loop after the current request or sleep.
	 */
	public static volatile boolean run = true;

	/**
	 * A concurrent queue lets any thread offer requests while the worker polls.
	 */
	private Queue<CMDData> pendingRequests = new ConcurrentLinkedQueue<CMDData>();

	private CMDData currentRequest = null;

	/**
	 * Reads to end of stream in 10240-byte chunks, then decodes all the bytes at once. This way, a
	 * multi-byte character split across two chunks still decodes correctly.
	 */
	public static String InputStreamTOString(InputStream in, String encoding) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[10240];

		for (;;) {
			int read = in.read(buffer, 0, 10240);
			if (read == -1)
				break;
			out.write(buffer, 0, read);
		}

		return new String(out.toByteArray(), encoding);
	}

	public static NetManager getInstance() {
		if (instance == null) {
			instance = new NetManager();
		}
		return instance;
	}

	public NetManager() {
		start();
	}

	/**
	 * Unlike InputStreamTOString, a read error ends the loop quietly and returns the bytes
	 * gathered so far.
	 */
	public ByteArrayOutputStream getPlainData(InputStream in) {
		byte[] buffer = new byte[10240];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (;;) {
			try {
				int read = in.read(buffer);
				if (read == -1)
					break;
				out.write(buffer, 0, read);
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		return out;
	}

	/**
	 * Returns at once, and the callback later runs on the worker thread. A null postData makes the
	 * request a GET; otherwise it is a POST and path is left out of the URL.
	 */
	public void httpRequestEx(String postData, String path, byte type, HttpResponseEx callback) {
		pendingRequests.offer(new CMDData(this, postData, path, type, callback));
	}

	public boolean isRun() {
		return run;
	}

	@Override
	public void run() {
		// When the queue is empty the thread sleeps 500 ms. An interrupt simply resumes the loop.
		while (run) {
			CMDData data = pendingRequests.poll();
			if (data == null) {
				try {
					Thread.sleep(500L);
					continue;
				} catch (InterruptedException e) {
					continue;
				}
			}
			this.currentRequest = data;
			String errorSummary = "";
			try {
				try {
					String requestUrl = GameSDK.Const.URL;
					String body;
					if (data.postData == null) {
						// For example, path "abc" gives URL?parm=abc&vercode=<verCode> with an
						// empty body.
						requestUrl = requestUrl + "?parm=" + data.path + "&vercode=" + UtilsMoyo.verCode;
						body = "";
					} else {
						body = "parm=" + data.postData + "&vercode=" + UtilsMoyo.verCode;
					}
					URL url = new URL(requestUrl);
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setDoInput(true);
					connection.setDoOutput(data.postData != null);
					connection.setConnectTimeout(30000);
					connection.setReadTimeout(30000);
					connection.setRequestProperty("user-agent", UtilsMoyo.getUA());
					// Content-Length is taken from the UTF-8 byte count, not the character count.
					byte[] bodyBytes = body.getBytes("utf-8");
					if (data.postData == null) {
						connection.setRequestProperty("Content-Type", "*/*");
						connection.setRequestMethod("GET");
					} else {
						connection.setRequestProperty("connection", "Keep-Alive");
						connection.setRequestProperty("Content-Length", "" + bodyBytes.length);
						connection.setRequestProperty("Content-Type",
								"application/x-www-form-urlencoded");
						connection.setRequestMethod("POST");
					}

					if (data.postData != null) {
						OutputStream outputStream = connection.getOutputStream();
						outputStream.write(bodyBytes);
						outputStream.flush();
						outputStream.close();
					}

					// 接收响应
					InputStream inputStream = connection.getInputStream();
					// Decodes with the platform default charset. readLine drops line breaks, so
					// the lines are joined with nothing between them.
					InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

					StringBuilder responseBuilder = new StringBuilder();
					for (;;) {
						String line = bufferedReader.readLine();
						if (line == null)
							break;
						responseBuilder.append(line);
					}
					bufferedReader.close();

					String response = responseBuilder.toString();
					// 请求有返回
					if ((response == null) || (response.equals(""))) {
						JSONObject emptyResult = new JSONObject();
						emptyResult.put("status", 6);
						emptyResult.put("err_msg", "网络连接失败，请稍后重试!");
						data.callback.jsonDataArrived(emptyResult);
						Log.e("Connetct ERROR", "error: 网络连接失败，请稍后重试!");
					} else {
						try {
							JSONObject result = new JSONObject(response);
							// The status is written into the server's own object and overwrites
							// any status field it sent.
							if ((!result.isNull("flag")) && (result.getInt("flag") == 7)) {
								result.put("status", 7);
							} else {
								result.put("status", 1);
							}

							data.callback.jsonDataArrived(result);
						} catch (JSONException jsonException) {
							jsonException.printStackTrace();
							String message = jsonException.toString();
							if (message != null)
								errorSummary = message.substring(0, message.indexOf(":") > 0 ? message.indexOf(":") : 0);
							JSONObject formatError = new JSONObject();
							formatError.put("status", 5);
							formatError.put("err_msg", "登录数据格式不完整，验证失败!\n(" + response + ")");
							data.callback.jsonDataArrived(formatError);
						}
					}
				} catch (Exception connectException) {
					// This also catches an exception thrown by the callback in the success path,
					// which then gets a second call with status 6.
					connectException.printStackTrace();
					String message = connectException.toString();
					if (message != null)
						errorSummary = message.substring(0, message.indexOf(":") > 0 ? message.indexOf(":") : 0);
					JSONObject networkError = new JSONObject();
					networkError.put("status", 6);
					networkError.put("err_msg", "网络连接失败，请稍后重试!\n" + errorSummary);
					data.callback.jsonDataArrived(networkError);
					Log.e("Connetct ERROR", "error:" + errorSummary);
				}
			} catch (Exception e) {
				// Reached only when the inner handler itself throws, for example when a callback
				// fails. FT_XML has no case, so it gets no callback.
				e.printStackTrace();
				switch (data.type) {
				case CMDData.FT_PLAIN:
					data.callback.plainDataArrived(null);
					break;
				case CMDData.FT_JSON:
					JSONObject timeoutError = new JSONObject();
					try {
						timeoutError.put("status", 4);
						String message = e.toString();
						timeoutError.put("err_msg", "网络连接超时，请稍后重试!\n"
								+ (message != null ? message.substring(0, message.indexOf(":") > 0 ? message.indexOf(":") : 0) : ""));
					} catch (JSONException ignored) {
					}
					data.callback.jsonDataArrived(timeoutError);
					Log.e("NET ERROR", "连接超时!");
					break;
				case CMDData.FT_STREAM:
					data.callback.streamDataArrived(null, data.path);
				}
			}
		}
	}

	/**
	 * Writes the static flag, which stops the worker of every instance.
	 */
	public void setRun(boolean run) {
		NetManager.run = run;
	}

	/**
	 * One queued request. postData chooses POST or GET, and type chooses which callback the
	 * fallback path uses.
	 */
	public static class CMDData {

		public static final byte FT_JSON = 3;
		public static final byte FT_PLAIN = 0;
		public static final byte FT_STREAM = 2;
		public static final byte FT_XML = 1;

		HttpResponseEx callback;

		String path;

		String postData;

		byte type;

		final NetManager owner;

		public CMDData(NetManager manager, String postData, String path, byte type, HttpResponseEx callback) {
			this.owner = manager;
			this.path = path;
			this.type = type;
			this.postData = postData;
			this.callback = callback;
		}
	}
}
