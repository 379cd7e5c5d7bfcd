/*
 * Role details as a string-keyed map with one key per setter; unset fields are left out entirely.
 */
package com.brilatra.sdk.open;

import java.util.HashMap;

/**
 * 角色数据
 */
public class UserExtraData extends HashMap<String, Object> {

	public void setDataType(int dataType) {
		put("dataType", dataType);
	}

	public void setMoneyNum(int moneyNum) {
		put("moneyNum", moneyNum);
	}

	public void setRoleCreateTime(long roleCreateTime) {
		put("roleCreateTime", roleCreateTime);
	}

	public void setRoleID(String roleID) {
		// Keys end in ID here (roleID, serverID), not Id as in PayInfo.
		put("roleID", roleID);
	}

	public void setRoleName(String roleName) {
		put("roleName", roleName);
	}

	public void setRoleLevel(String roleLevel) {
		put("roleLevel", roleLevel);
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		put("roleLevelUpTime", roleLevelUpTime);
	}

	public void setServerID(int serverID) {
		put("serverID", serverID);
	}

	public void setServerName(String serverName) {
		put("serverName", serverName);
	}
}
