/*
 * Writes a debug message to the Android log under the tag MLWSdk.
 */
package com.brilatra.sdk.util;

import android.util.Log;

public class LogUtil {

	public static void debug(String msg) {
		Log.d("MLWSdk", msg);
	}
}
