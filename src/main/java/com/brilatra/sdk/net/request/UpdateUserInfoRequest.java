/*
 * Body map for a nickname change; setNickname sets the nickname key.
 */
package com.brilatra.sdk.net.request;

import java.util.HashMap;

/**
 * 修改用户信息请求
 */
public class UpdateUserInfoRequest extends HashMap<String, Object> {

	public void setNickname(String nickname) {
		put("nickname", nickname);
	}
}
