// Stand-in for the Muzhiwan channel SDK (the SDK can't be had here): what a payment asks for.
package com.muzhiwan.sdk.service;

public class MzwOrder {
	private String extern;
	private int money;
	private String productdesc;
	private String productid;
	private String productname;

	public void setExtern(String extern) { this.extern = extern; }
	public void setMoney(int money) { this.money = money; }
	public void setProductdesc(String productdesc) { this.productdesc = productdesc; }
	public void setProductid(String productid) { this.productid = productid; }
	public void setProductname(String productname) { this.productname = productname; }

	@Override
	public String toString() {
		return "MzwOrder[extern=" + extern + ", money=" + money + ", productdesc=" + productdesc
				+ ", productid=" + productid + ", productname=" + productname + "]";
	}
}
