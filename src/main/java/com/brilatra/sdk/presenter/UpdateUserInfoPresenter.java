/*
 * Sends a nickname change to the server and reports back through the callback on the main thread.
 * On success the nickname the server returns is stored in UserManager before the callback runs.
 */
package com.brilatra.sdk.presenter;

import com.brilatra.sdk.contract.UpdateUserInfoContract;
import com.brilatra.sdk.manager.UserManager;
import com.brilatra.sdk.net.HttpClient;
import com.brilatra.sdk.net.request.UpdateUserInfoRequest;

import org.json.JSONObject;

/**
 * 把修改的用户信息发给服务器
 */
public class UpdateUserInfoPresenter {

	private UpdateUserInfoContract.Callback callback;

	public UpdateUserInfoPresenter(UpdateUserInfoContract.Callback callback) {
		this.callback = callback;
	}

	public void detach(UpdateUserInfoContract.Callback callback) {
		// Clears the callback whatever argument is passed; a reply that arrives later still
		// updates UserManager but tells no one.
		this.callback = null;
	}

	public void updateUserInfo(UpdateUserInfoRequest request) {
		HttpClient.post("nickname", request, new HttpClient.Callback() {
			@Override
			public void onReply(JSONObject data, String error) {
				if (error == null) {
					UserManager.getInstance().setNickname(data.optString("nickname"));
				}
				if (callback != null && error == null) {
					callback.onSuccess();
				} else if (callback != null) {
					callback.onError(error);
				}
			}
		});
	}
}
