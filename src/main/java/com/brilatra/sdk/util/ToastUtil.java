/*
 * Shows a short toast using the SDK's stored application context.
 */
package com.brilatra.sdk.util;

import android.widget.Toast;

import com.brilatra.sdk.MLWSdk;

public class ToastUtil {

	public static void showToast(String msg) {
		Toast.makeText(MLWSdk.defaultSdk().getContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
