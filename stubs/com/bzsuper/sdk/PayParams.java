package com.bzsuper.sdk;

/**
 * 宿主框架的替身(stand-in): 支付参数, 价格以元为单位
 */
public class PayParams {
	private String orderID;
	private int coinNum;
	private int price;
	private String productId;
	private String productName;
	private String productDesc;
	private String roleId;
	private String roleLevel;
	private String roleName;
	private String serverId;
	private String serverName;
	private String vip;

	public String getOrderID() {
		return orderID;
	}

	public int getCoinNum() {
		return coinNum;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public String getVip() {
		return vip;
	}
}
