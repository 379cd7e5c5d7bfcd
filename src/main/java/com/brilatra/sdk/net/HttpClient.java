/*
 * Sends one JSON POST per call on a new thread and hands the parsed reply back on the main thread.
 * A reply carrying msg counts as an error even though its data is still passed along.
 */
package com.brilatra.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.brilatra.sdk.manager.ConfigManager;
import com.brilatra.sdk.manager.UserManager;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Scanner;

/**
 * 向服务器POST JSON(带token), 在主线程交回结果
 */
public class HttpClient {

	public interface Callback {
		/**	error: 成功时为null	 */
		void onReply(JSONObject data, String error);
	}

	public static void post(final String path, final Map<String, ?> body, final Callback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject reply = null;
				String error;
				try {
					JSONObject request = new JSONObject(body);
					// Before login the token is null, which leaves the key out; a body key named
					// token is overwritten.
					request.put("token", UserManager.getInstance().getToken());
					// server_url is joined to path with no separator, so it must end in a slash.
					URLConnection connection = new URL(ConfigManager.getInstance().getServerUrl() + path).openConnection();
					connection.setDoOutput(true);
					connection.getOutputStream().write(request.toString().getBytes("UTF-8"));
					// \\A matches only at the start of input, so next() returns the whole body; an
					// empty body throws and becomes the error.
					reply = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
					error = reply.optString("msg", null);
				} catch (Exception e) {
					error = e.toString();
				}
				final JSONObject data = reply;
				// Copies are needed because reply and error are assigned more than once and so
				// cannot be captured.
				final String msg = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (callback != null) {
							callback.onReply(data, msg);
						}
					}
				});
			}
		}).start();
	}
}
