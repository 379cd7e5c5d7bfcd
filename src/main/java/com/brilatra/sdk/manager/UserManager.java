/*
 * One shared record of the signed-in user: login sets token and nickname, logout sets both to
 * null, and a nickname change replaces only the nickname. HttpClient sends the token with each
 * request.
 */
package com.brilatra.sdk.manager;

/**
 * 当前登录用户
 */
public class UserManager {

	private static final UserManager instance = new UserManager();

	private String token;
	private String nickname;

	public static UserManager getInstance() {
		return instance;
	}

	public void setUser(String token, String nickname) {
		this.token = token;
		this.nickname = nickname;
	}

	public String getToken() {
		return token;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
