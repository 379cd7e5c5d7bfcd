/*
 * Process-wide settings read from the ml_config.properties asset; load must run before the getters
 * return anything but null.
 */
package com.brilatra.sdk.manager;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * SDK配置, 读自assets
 */
public class ConfigManager {

	private static final ConfigManager instance = new ConfigManager();

	private final Properties config = new Properties();

	public static ConfigManager getInstance() {
		return instance;
	}

	public void load(Context context) throws IOException {
		// Read as UTF-8; a missing asset throws IOException, and a second load adds to and
		// overwrites keys from the first.
		config.load(new InputStreamReader(context.getAssets().open("ml_config.properties"), "UTF-8"));
	}

	public String getServerUrl() {
		return config.getProperty("server_url");
	}

	public String getBrandName() {
		return config.getProperty("brand_name");
	}
}
