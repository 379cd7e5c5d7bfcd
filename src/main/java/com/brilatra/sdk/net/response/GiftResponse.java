/*
 * Read-only view over one gift's server JSON; each getter reads its key when called.
 */
package com.brilatra.sdk.net.response;

import org.json.JSONObject;

public class GiftResponse {

	/**	礼包, 读自服务器下发的JSON	 */
	public static class GiftInfo {

		/**
		 * Missing keys give defaults: an empty string, NaN for remainPercent, 0 for state and
		 * false for flag.
		 */
		private final JSONObject json;

		public GiftInfo(JSONObject json) {
			this.json = json;
		}

		public String getTitle() {
			return json.optString("title");
		}

		public String getContent() {
			return json.optString("content");
		}

		public String getCode() {
			return json.optString("code");
		}

		public String getDeadline() {
			return json.optString("deadline");
		}

		public double getRemainPercent() {
			return json.optDouble("remainPercent");
		}

		/**	1 可领取, 2 已领取(有礼包码), 3 已领完	 */
		public int getState() {
			return json.optInt("state");
		}

		public boolean hasFlag() {
			return json.optBoolean("flag");
		}
	}
}
