// Stand-in for the Kaopu super SDK (the SDK can't be had here): what a payment asks for.
package com.kaopu.supersdk.model.params;

/**
 * Keeps each payment field given to its setter; the stub has no getters, so nothing here reads
 * them back.
 */
public class PayParams {
	private double amount;
	private String gamename;
	private String gameserver;
	private String rolename;
	private String orderid;
	private String currencyname;
	private int proportion;
	private boolean customPrice;
	private String customText;

	public void setAmount(double amount) { this.amount = amount; }
	public void setGamename(String gamename) { this.gamename = gamename; }
	public void setGameserver(String gameserver) { this.gameserver = gameserver; }
	public void setRolename(String rolename) { this.rolename = rolename; }
	public void setOrderid(String orderid) { this.orderid = orderid; }
	public void setCurrencyname(String currencyname) { this.currencyname = currencyname; }
	public void setProportion(int proportion) { this.proportion = proportion; }
	public void setCustomPrice(boolean customPrice) { this.customPrice = customPrice; }
	public void setCustomText(String customText) { this.customText = customText; }
}
