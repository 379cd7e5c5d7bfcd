/*
 * Walks the sample game through one session as a JUnit run on the shared test base: log in, send
 * role data, pay a price of 6, open the nickname screen and print its field, then bind a claimable
 * gift card and click its button. The runner is itself the gift callback, so the click ends in
 * onGetGift printing the gift's title.
 */
package com.brilatra.example;

import com.brilatra.sdk.SdkTestBase;
import com.brilatra.sdk.net.response.GiftResponse;
import com.brilatra.sdk.ui.adapter.GiftAdapter;
import com.brilatra.sdk.ui.view.GiftDetailView;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.UserExtraData;
import com.u8.sdk.MiaoleSDK;

import org.json.JSONObject;
import org.junit.Test;

/**
 * 运行示例游戏, 打印结果、昵称页和礼包卡
 */
public class ExampleRunner extends SdkTestBase implements GiftAdapter.Callback {

	@Test
	public void run() throws Exception {
		login();
		MiaoleSDK sdk = MiaoleSDK.getInstance();
		sdk.submitGameData(new UserExtraData());
		PayParams pay = new PayParams();
		pay.setPrice(6);
		sdk.pay(pay);
		// Waits for the oldest queued result and drops it; GameActivity already printed it when it
		// arrived.
		next();
		System.out.println("昵称页: " + text(showNicknameScreen(), "edit_nickName"));

		GiftDetailView giftView = new GiftDetailView(activity);
		giftView.setCallback(this);
		giftView.bindGift(new GiftResponse.GiftInfo(new JSONObject("{\"title\":\"新手礼包\",\"remainPercent\":37.8,\"state\":1}")));
		System.out.println("礼包卡: " + text(giftView, "tv_giftTitle") + ", " + text(giftView, "tv_remainState"));
		find(giftView, "btn_operation").performClick();
	}

	@Override
	public void onGetGift(GiftResponse.GiftInfo giftInfo) {
		System.out.println("领取礼包: " + giftInfo.getTitle());
	}
}
