/*
 * Sample host game: on creation it registers itself with BzSDK as the result listener and then
 * starts MiaoleSDK. It prints every result it is given and appends it to a list that tests read in
 * arrival order. Destruction is forwarded to BzSDK before the activity's own teardown.
 */
package com.brilatra.example;

import android.app.Activity;
import android.os.Bundle;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.SDKParams;
import com.u8.sdk.MiaoleSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 示例游戏: 启动SDK, 打印并记下结果, 转发onDestroy
 */
public class GameActivity extends Activity implements BzSDK.Listener {

	/**
	 * Oldest result first; SdkTestBase.next removes from index 0.
	 */
	public final List<String> results = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BzSDK.getInstance().init(this, this);
		MiaoleSDK.getInstance().initSDK(this, new SDKParams());
	}

	@Override
	protected void onDestroy() {
		BzSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public void onResult(int code, String msg) {
		show(code + " " + msg);
	}

	@Override
	public void onLoginResult(String result) {
		show("login " + result);
	}

	@Override
	public void onLogout() {
		show("logout");
	}

	private void show(String result) {
		System.out.println(result);
		results.add(result);
	}
}
