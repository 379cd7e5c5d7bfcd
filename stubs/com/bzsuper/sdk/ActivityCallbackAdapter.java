package com.bzsuper.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * 宿主框架的替身(stand-in): 游戏Activity的生命周期回调
 */
public class ActivityCallbackAdapter {

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onRestart() {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
