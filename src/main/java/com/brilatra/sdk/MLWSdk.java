/*
 * Entry point of the SDK: each call loads config, shows a dialog or starts an HttpClient request,
 * and its outcome is later posted to the main thread as an event number and message for the
 * receivers' matching Subscribe methods. initSdk must run first, because it stores the application
 * context that ResourceUtil and ToastUtil use and loads the config that holds the server URL.
 */
package com.brilatra.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.brilatra.sdk.event.SDKEventReceiver;
import com.brilatra.sdk.event.Subscribe;
import com.brilatra.sdk.manager.ConfigManager;
import com.brilatra.sdk.manager.UserManager;
import com.brilatra.sdk.net.HttpClient;
import com.brilatra.sdk.open.SDKParams;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * SDK入口, 结果以事件稍后在主线程交给接收者
 */
public class MLWSdk {

	/**	事件编号	 */
	private static final int INIT_SUCC = 1, INIT_FAILED = 2, LOGIN_SUCC = 4, LOGIN_FAILED = 5,
			PAY_SUCCESS = 6, PAY_FAILURE = 7, PAY_CANCEL = 8, PAY_UNKNOWN = 9,
			LOGOUT_SUCC = 13, EXIT = 15, EXIT_CANCELED = 16;

	private static final MLWSdk instance = new MLWSdk();

	/**
	 * Insertion order is kept, a receiver added twice is held once, and null is ignored on
	 * register.
	 */
	private final Set<SDKEventReceiver> receivers = new LinkedHashSet<SDKEventReceiver>();
	private Context context;

	public static MLWSdk defaultSdk() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		if (receiver != null) {
			receivers.add(receiver);
		}
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	private void post(final int event, final String msg) {
		// Even when called on the main thread, delivery happens on a later loop pass and never
		// inside the SDK call.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Iterates a copy so a receiver may unregister itself while being called.
				for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(receivers)) {
					// getDeclaredMethods sees only the receiver's own class, not inherited
					// methods, and its order is unspecified when several methods share one event.
					for (Method method : receiver.getClass().getDeclaredMethods()) {
						Subscribe subscribe = method.getAnnotation(Subscribe.class);
						if (subscribe != null && subscribe.event() == event) {
							method.setAccessible(true);
							try {
								// A method with no parameters gets no argument and any other gets
								// msg as its only one; a failure inside it is rethrown on the main
								// thread.
								method.invoke(receiver, method.getParameterTypes().length == 0 ? new Object[0] : new Object[] {msg});
							} catch (Exception e) {
								throw new RuntimeException(e);
							}
						}
					}
				}
			}
		});
	}

	public void initSdk(Activity activity, SDKParams params) {
		context = activity.getApplicationContext();
		try {
			ConfigManager.getInstance().load(context);
			post(INIT_SUCC, null);
		} catch (Exception e) {
			post(INIT_FAILED, e.toString());
		}
	}

	public void login(Activity activity, SDKParams params) {
		String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		HttpClient.post("login", Collections.singletonMap("device", device), new HttpClient.Callback() {
			@Override
			public void onReply(JSONObject data, String error) {
				if (error == null) {
					UserManager.getInstance().setUser(data.optString("token"), data.optString("nickname"));
				}
				// The user is stored before the event is posted so receivers can read it; success
				// carries the token, failure the error text.
				post(error == null ? LOGIN_SUCC : LOGIN_FAILED, error == null ? data.optString("token") : error);
			}
		});
	}

	public void logout(Activity activity, SDKParams params) {
		// Only local state is cleared; the server is not told.
		UserManager.getInstance().setUser(null, null);
		post(LOGOUT_SUCC, null);
	}

	public void exit(Activity activity, SDKParams params) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Closing the dialog without pressing a button posts neither event.
				post(which == DialogInterface.BUTTON_POSITIVE ? EXIT : EXIT_CANCELED, null);
			}
		};
		new AlertDialog.Builder(activity).setMessage("确定要退出游戏吗?")
				.setPositiveButton("退出", listener).setNegativeButton("取消", listener).show();
	}

	public void submitRoleData(Activity activity, SDKParams params) {
		// With no callback, any reply or failure is dropped.
		HttpClient.post("role", (Map<String, ?>) params.get("EXTRA_INFO"), null);
	}

	public void pay(Activity activity, SDKParams params) {
		HttpClient.post("pay", (Map<String, ?>) params.get("PAY_INFO"), new HttpClient.Callback() {
			@Override
			public void onReply(JSONObject data, String error) {
				String status = error == null ? data.optString("status") : "";
				// A clean reply maps status paid to success, cancelled to cancel and anything
				// else, e.g. unpaid, to failure; a transport error or a reply with msg gives
				// unknown and carries that text.
				post(status.equals("paid") ? PAY_SUCCESS : status.equals("cancelled") ? PAY_CANCEL
						: error == null ? PAY_FAILURE : PAY_UNKNOWN, error);
			}
		});
	}
}
