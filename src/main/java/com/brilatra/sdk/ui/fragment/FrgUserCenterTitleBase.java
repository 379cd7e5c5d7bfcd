/*
 * Base for user-center screens with a title bar: it keeps the attached activity and wires up the
 * title text and a back button that calls onBackPressed on that activity.
 */
package com.brilatra.sdk.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brilatra.sdk.util.ResourceUtil;

/**
 * 带标题栏的用户中心Fragment
 */
public abstract class FrgUserCenterTitleBase extends Fragment {

	protected Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	/**	titleName: 字符串资源名	 */
	protected void initTitleBar(View view, String titleName, boolean showBack) {
		((TextView) view.findViewById(ResourceUtil.getViewId("tv_title"))).setText(ResourceUtil.getStringId(titleName));
		// Ids resolve through the SDK's context, so initSdk must have run; the button gets its
		// listener even when it is hidden.
		View backButton = view.findViewById(ResourceUtil.getViewId("btn_back"));
		backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onBackPressed();
			}
		});
	}
}
