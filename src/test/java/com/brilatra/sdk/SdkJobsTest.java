/*
 * Robolectric tests of the SDK as the sample game sees it: each test drives MiaoleSDK or a screen,
 * then checks the results the game received, the toasts shown, or what the local SdkServer stored.
 * The class is its own gift callback and records the claimed gift in claimed.
 */
package com.brilatra.sdk;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilatra.example.GameActivity;
import com.brilatra.sdk.manager.UserManager;
import com.brilatra.sdk.net.response.GiftResponse;
import com.brilatra.sdk.ui.adapter.GiftAdapter;
import com.brilatra.sdk.ui.view.GiftDetailView;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.UserExtraData;
import com.u8.sdk.MiaoleSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SdkJobsTest extends SdkTestBase implements GiftAdapter.Callback {

	private final MiaoleSDK sdk = MiaoleSDK.getInstance();
	private GiftResponse.GiftInfo claimed;

	@Test
	public void logoutLogsInAgain() throws Exception {
		login();
		sdk.logout();
		// Logging out must report logout and then a new login, in that order and with nothing
		// between.
		assertEquals("logout", next());
		assertTrue(next().startsWith("login "));
	}

	@Test
	public void unreachableServerFailsLogin() throws Exception {
		// With the server stopped the connection fails, and that must reach the game as a result
		// with code 5.
		server.stop();
		sdk.login();
		assertTrue(next().startsWith("5 "));
	}

	@Test
	public void emptyRoleNameArrivesAsPlaceholder() throws Exception {
		login();
		sdk.submitGameData(new UserExtraData());
		String token = UserManager.getInstance().getToken();
		// Polls the server's copy for up to about 5 s, because the check is on stored data rather
		// than a game result.
		for (int i = 0; i < 500 && server.getRole(token) == null; i++) {
			idle();
		}
		assertEquals("角色名字", server.getRole(token).getString("roleName"));
	}

	@Test
	public void payReportsEachResult() throws Exception {
		PayParams pay = new PayParams();
		pay.setPrice(6);
		sdk.pay(pay);
		// Before login the pay is refused; after login the server's default unpaid status is a
		// failure, and paid is a success.
		assertEquals("2 The sdk is not logined.", next());
		login();
		sdk.pay(pay);
		assertEquals("11 支付失败", next());
		server.setPayResult("paid");
		sdk.pay(pay);
		assertEquals("10 支付成功", next());
		// The price of 6 set on PayParams must reach the server as 600.
		assertEquals(600, server.getLastOrder().getInt("price"));
	}

	@Test
	public void cancelledExitKeepsGameRunning() throws Exception {
		sdk.exit();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void initAfterDestroyStillReports() throws Exception {
		BzSDK.getInstance().onDestroy();
		// Replacing activity makes next() read the new game's results; init must report success
		// again.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals("1 初始化成功", next());
	}

	/**	保存昵称, 返回之后的提示	 */
	private String save(String nickname) throws InterruptedException {
		View view = showNicknameScreen();
		// Counts toasts rather than comparing text, so a repeat of the same message is still seen;
		// if none appears within about 5 s, the older latest toast is returned.
		int shown = ShadowToast.shownToastCount();
		((TextView) find(view, "edit_nickName")).setText(nickname);
		find(view, "btn_save").performClick();
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
			idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void validNicknameIsSavedAndScreenLeft() throws Exception {
		login();
		assertEquals(UserManager.getInstance().getNickname(), text(showNicknameScreen(), "edit_nickName"));
		assertEquals("修改成功!", save("小明"));
		assertEquals("小明", UserManager.getInstance().getNickname());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachNicknameCheckStopsTheSave() throws Exception {
		// No login is done; a blank name, a space, 13 characters and one emoji each stop the save
		// with exactly one toast, four in all.
		assertEquals("新昵称不能为空!", save(" "));
		assertEquals("昵称不可使用空格", save("小 明"));
		assertEquals("昵称字数不可超过12个", save("一二三四五六七八九十一二三"));
		assertEquals("昵称不能包含emoji表情", save("小明\uD83D\uDE00"));
		assertEquals(4, ShadowToast.shownToastCount());
	}

	@Override
	public void onGetGift(GiftResponse.GiftInfo giftInfo) {
		claimed = giftInfo;
	}

	/**	绑定礼包并点按钮	 */
	private GiftResponse.GiftInfo bind(GiftDetailView view, String json) throws Exception {
		GiftResponse.GiftInfo gift = new GiftResponse.GiftInfo(new JSONObject(json));
		view.bindGift(gift);
		find(view, "btn_operation").performClick();
		return gift;
	}

	@Test
	public void giftCardShowsAndActsForEachState() throws Exception {
		GiftDetailView view = new GiftDetailView(activity);
		view.setCallback(this);
		// State 1: the click hands this very gift to the callback; 37.8 shows as 37.8% and the bar
		// truncates to 37.
		assertSame(bind(view, "{\"remainPercent\":37.8,\"state\":1}"), claimed);
		assertEquals("剩余情况: 37.8%", text(view, "tv_remainState"));
		assertEquals(37, ((ProgressBar) find(view, "pgb_process")).getProgress());

		bind(view, "{\"code\":\"ML-8821\",\"state\":2}");
		assertEquals("礼包码: ML-8821", text(view, "tv_giftCode"));
		// State 2 hides the remain row; tv_copy puts the code on the clipboard and confirms with a
		// toast.
		assertEquals(View.GONE, find(view, "lyt_remainState").getVisibility());
		find(view, "tv_copy").performClick();
		assertEquals("ML-8821", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
		assertEquals("礼包码已复制到剪贴板!", ShadowToast.getTextOfLatestToast());

		// Reset so the state 3 click can prove that no gift is claimed.
		claimed = null;
		bind(view, "{\"remainPercent\":0,\"state\":3}");
		assertNull(claimed);
		assertEquals("领完了", text(view, "btn_operation"));
		assertEquals(View.GONE, find(view, "pgb_process").getVisibility());
		view.hide();
		// Even when offered exactly 800 px of height, the hidden card must measure 0 tall.
		view.measure(0, View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		assertEquals(0, view.getMeasuredHeight());
	}
}
