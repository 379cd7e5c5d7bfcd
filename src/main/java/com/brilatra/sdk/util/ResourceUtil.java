/*
 * Looks up resource ids by name and type in the context's own package and returns 0 when none
 * matches. The variants without a Context use the application context stored by MLWSdk.initSdk, so
 * they fail before it has run.
 */
package com.brilatra.sdk.util;

import android.content.Context;

import com.brilatra.sdk.MLWSdk;

/**
 * 按名字取资源, 无Context时用SDK的上下文
 */
public class ResourceUtil {

	public static int getLayoutId(Context context, String name) {
		return getId(context, name, "layout");
	}

	public static int getViewId(String name) {
		return getId(MLWSdk.defaultSdk().getContext(), name, "id");
	}

	public static int getDrawableId(String name) {
		return getId(MLWSdk.defaultSdk().getContext(), name, "drawable");
	}

	public static int getStringId(String name) {
		return getId(MLWSdk.defaultSdk().getContext(), name, "string");
	}

	public static int getColor(Context context, String name) {
		return context.getResources().getColor(getId(context, name, "color"));
	}

	private static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
