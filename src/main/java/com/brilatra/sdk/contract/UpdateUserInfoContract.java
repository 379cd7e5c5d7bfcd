/*
 * Callback for a user-info update; onError gets the failure text.
 */
package com.brilatra.sdk.contract;

/**
 * 修改用户信息
 */
public interface UpdateUserInfoContract {

	interface Callback {
		void onSuccess();

		void onError(String msg);
	}
}
