/*
 * Shared Robolectric setup: before each test it starts the sample game, starts the local SdkServer
 * at the configured URL and consumes the init result, and after each test it stops the server.
 * Results are read by polling. Each idle() step runs queued main-thread work and then sleeps 10 ms
 * so HttpClient threads can finish, and 500 steps give about 5 s.
 */
package com.brilatra.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brilatra.example.GameActivity;
import com.brilatra.sdk.manager.ConfigManager;
import com.brilatra.sdk.ui.fragment.FrgUpdateUserInfo;
import com.brilatra.sdk.util.ResourceUtil;
import com.brilatra.server.SdkServer;
import com.u8.sdk.MiaoleSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动示例游戏和服务器替身
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

	protected GameActivity activity;
	protected SdkServer server;

	@Before
	public void startGame() throws Exception {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// ConfigManager has no server_url until load has run, so the URL is read after the game
		// has started.
		server = new SdkServer(ConfigManager.getInstance().getServerUrl());
		assertEquals("1 初始化成功", next());
	}

	@After
	public void stopServer() {
		// Frees the address so the next test's server can bind it.
		server.stop();
	}

	protected static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(10);
	}

	/**	游戏收到的下一个结果, 5秒内没有则为null	 */
	protected String next() throws InterruptedException {
		for (int i = 0; i < 500 && activity.results.isEmpty(); i++) {
			idle();
		}
		return activity.results.isEmpty() ? null : activity.results.remove(0);
	}

	protected void login() throws InterruptedException {
		MiaoleSDK.getInstance().login();
		assertTrue(next().startsWith("login {\"token\":\""));
	}

	protected View showNicknameScreen() {
		FrgUpdateUserInfo fragment = new FrgUpdateUserInfo();
		// commitNow attaches the fragment at once, so its view exists when this returns.
		activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return fragment.getView();
	}

	protected static View find(View parent, String id) {
		return parent.findViewById(ResourceUtil.getViewId(id));
	}

	protected static String text(View parent, String id) {
		return ((TextView) find(parent, id)).getText().toString();
	}
}
