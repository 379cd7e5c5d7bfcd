package com.bzsuper.sdk;

/**
 * 宿主框架的替身(stand-in): 角色数据
 */
public class UserExtraData {
	private int dataType;
	private int moneyNum;
	private long roleCreateTime;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private long roleLevelUpTime;
	private int serverID;
	private String serverName;

	public int getDataType() {
		return dataType;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public long getRoleLevelUpTime() {
		return roleLevelUpTime;
	}

	public int getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}
}
