/*
 * Plain holder of one order: each getter returns what its setter stored, with no checks, so unset
 * strings come back null and unset numbers 0.
 */
package com.lorvaria.sdk;

/**
 * One purchase, filled by the game through the setters.
 */
public class MoyoPayInfo {
	private String mid;
	private String orderId;
	/**
	 * Passed back to the game with code 1 by the Downjoy, Efida, Kaopu and Muzhiwan pay callbacks,
	 * in place of the channel's own data.
	 */
	private String userInfo;
	private int waresId;
	/**
	 * Whole yuan in an int, so an amount with a fraction of a yuan can't be held.
	 */
	private int price;
	private String productName;
	private String productId;
	private int count;
	private int serverId;
	private String serverName;
	private String roleName;

	public String getMid() { return mid; }
	public void setMid(String mid) { this.mid = mid; }
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getUserInfo() { return userInfo; }
	public void setUserInfo(String userInfo) { this.userInfo = userInfo; }
	public int getWaresId() { return waresId; }
	public void setWaresId(int waresId) { this.waresId = waresId; }
	/** In yuan. */
	public int getPrice() { return price; }
	public void setPrice(int price) { this.price = price; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public int getServerId() { return serverId; }
	public void setServerId(int serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
}
