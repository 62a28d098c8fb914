package com.lorvaria.net;

public class NetManager$CMDData {

	/**
	 * Values for type. They choose which callback the outer error path uses.
	 */
	public static final byte FT_JSON = 3;
	public static final byte FT_PLAIN = 0;
	public static final byte FT_STREAM = 2;
	public static final byte FT_XML = 1;

	HttpResponseEx callback;

	String path;

	String postData;

	byte type;
	
	final NetManager owner;

	public NetManager$CMDData(NetManager manager, String postData, String  path, byte type, HttpResponseEx callback) {
		this.owner = manager;
		this.path = path;
		this.type = type;
		this.postData = postData;
		this.callback = callback;
	}
}
