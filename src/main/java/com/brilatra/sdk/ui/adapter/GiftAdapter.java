/*
 * Receives the gift that a user chooses to claim from a gift view.
 */
package com.brilatra.sdk.ui.adapter;

import com.brilatra.sdk.net.response.GiftResponse;

/**
 * 礼包列表
 */
public class GiftAdapter {

	public interface Callback {
		void onGetGift(GiftResponse.GiftInfo giftInfo);
	}
}
