package com.bzsuper.sdk;

import android.app.Activity;

/**
 * 宿主框架的替身(stand-in)
 */
public class BzSDK {

	public interface Listener {
		void onResult(int code, String msg);

		void onLoginResult(String result);

		void onLogout();
	}

	private static BzSDK instance;

	private Activity context;
	private Listener listener;
	private ActivityCallbackAdapter activityCallback;

	public static BzSDK getInstance() {
		if (instance == null) {
			instance = new BzSDK();
		}
		return instance;
	}

	public void init(Activity context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public Activity getContext() {
		return context;
	}

	public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
		this.activityCallback = activityCallback;
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
	}

	public void onLogout() {
		listener.onLogout();
	}
}
