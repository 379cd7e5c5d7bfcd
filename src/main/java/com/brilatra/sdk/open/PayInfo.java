/*
 * Order details as a string-keyed map with one key per setter, ready to be sent as a JSON body.
 * Unset fields are absent rather than null, and setting one again replaces it.
 */
package com.brilatra.sdk.open;

import java.util.HashMap;

/**
 * 支付订单, 价格以分为单位
 */
public class PayInfo extends HashMap<String, Object> {

	public void setBuyNum(int buyNum) {
		put("buyNum", buyNum);
	}

	public void setOrderID(String orderID) {
		put("orderID", orderID);
	}

	public void setCoinNum(int coinNum) {
		put("coinNum", coinNum);
	}

	public void setExtension(String extension) {
		put("extension", extension);
	}

	public void setPrice(int price) {
		// Stored as given, with no unit conversion.
		put("price", price);
	}

	public void setProductId(String productId) {
		put("productId", productId);
	}

	public void setProductName(String productName) {
		put("productName", productName);
	}

	public void setProductDesc(String productDesc) {
		put("productDesc", productDesc);
	}

	public void setRoleId(String roleId) {
		// The key is roleId here, unlike roleID in UserExtraData.
		put("roleId", roleId);
	}

	public void setRoleLevel(String roleLevel) {
		put("roleLevel", roleLevel);
	}

	public void setRoleName(String roleName) {
		put("roleName", roleName);
	}

	public void setServerId(String serverId) {
		// The key is serverId, a string, unlike the int serverID in UserExtraData.
		put("serverId", serverId);
	}

	public void setServerName(String serverName) {
		put("serverName", serverName);
	}

	public void setVip(String vip) {
		put("vip", vip);
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		put("payNotifyUrl", payNotifyUrl);
	}
}
