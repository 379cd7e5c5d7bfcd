/*
 * Shows the details of one gift package and lets the user claim it or copy its code. A caller
 * passes a GiftResponse.GiftInfo to bindGift, which makes the view visible, stores the info and
 * calls refreshViews. Both refreshViews and onClick read that stored info, so bindGift must run
 * before either of them. The info's state picks the layout: state 2 shows the code with a copy
 * link, state 1 shows a claim button, and state 3 shows a greyed button with no listener. A click
 * either copies the code to the clipboard or is passed to the GiftAdapter.Callback given through
 * setCallback.
 */
package com.brilatra.sdk.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilatra.sdk.manager.ConfigManager;
import com.brilatra.sdk.net.response.GiftResponse;
import com.brilatra.sdk.ui.adapter.GiftAdapter;
import com.brilatra.sdk.util.LogUtil;
import com.brilatra.sdk.util.NumberUtil;
import com.brilatra.sdk.util.ResourceUtil;
import com.brilatra.sdk.util.ToastUtil;

/**
 * 礼包信息展示View
 */
public class GiftDetailView extends LinearLayout implements View.OnClickListener {

	private GiftResponse.GiftInfo giftInfo;

	private TextView titleText;
	private TextView codeText;
	private TextView contentText;
	private TextView dateText;
	private TextView remainText;
	private TextView brandText;
	private TextView copyText;

	private ProgressBar progressBar;

	private Button operationButton;
	private View remainLayout;
	private View codeLayout;
	private View flagLayout;

	/**
	 * Optional. While it is null, a click on the claim button does nothing.
	 */
	private GiftAdapter.Callback callback;

	public GiftDetailView(Context context) {
		this(context, null);
	}

	public GiftDetailView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GiftDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// In the layout editor preview, inflation and the view lookups are skipped, so every child
		// field stays null there.
		if (!isInEditMode()) {
			LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context,"ml_view_gift_detail"), this);
			initViews();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		LogUtil.debug("parent height size: " + parentHeight);
		int visibility = getVisibility();
		// When the view is VISIBLE or INVISIBLE its height is exactly the size in the parent's
		// spec: a spec of 800 gives 800. When it is GONE, the height is measured as exactly 0.
		boolean specify = visibility == VISIBLE || visibility == INVISIBLE;
		super.onMeasure(widthMeasureSpec, specify ? MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
	}

	/**
	 * 设置事件回调
	 *
	 * @param callback 事件回调
	 */
	public void setCallback(GiftAdapter.Callback callback) {
		this.callback = callback;
	}

	protected void initViews() {
		titleText = findViewById(ResourceUtil.getViewId( "tv_giftTitle"));
		codeText = findViewById(ResourceUtil.getViewId( "tv_giftCode"));
		contentText = findViewById(ResourceUtil.getViewId( "tv_giftContent"));
		dateText = findViewById(ResourceUtil.getViewId( "tv_giftDate"));
		operationButton = findViewById(ResourceUtil.getViewId( "btn_operation"));
		remainText = findViewById(ResourceUtil.getViewId( "tv_remainState"));
		brandText = findViewById(ResourceUtil.getViewId( "tv_brandName"));
		copyText = findViewById(ResourceUtil.getViewId( "tv_copy"));
		codeLayout = findViewById(ResourceUtil.getViewId("lyt_giftCode"));
		progressBar = findViewById(ResourceUtil.getViewId( "pgb_process"));
		remainLayout = findViewById(ResourceUtil.getViewId( "lyt_remainState"));
		flagLayout = findViewById(ResourceUtil.getViewId( "lyt_giftFlag"));
	}

	@Override
	public void onClick(View v) {
		// State 2 copies the gift code to the clipboard and shows a toast. In any other state the
		// click goes to the callback; in refreshViews only state 1 attaches this listener to the
		// button.
		if (giftInfo.getState() == 2) {
			ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("粘贴礼包码", giftInfo.getCode());
			clipboardManager.setPrimaryClip(clipData);
			ToastUtil.showToast("礼包码已复制到剪贴板!");
		} else {

			if(callback != null){
				callback.onGetGift(giftInfo);
			}
		}
	}

	/**
	 * 隐藏View
	 */
	public void hide() {
		setVisibility(GONE);
	}

	/**
	 * 绑定礼包信息并显示
	 *
	 * @param giftInfo 礼包信息
	 */
	public void bindGift(GiftResponse.GiftInfo giftInfo) {
		setVisibility(VISIBLE);
		this.giftInfo = giftInfo;
		refreshViews();
	}

	/**
	 * 刷新View显示
	 */
	public void refreshViews() {

		titleText.setText(giftInfo.getTitle());
		contentText.setText(giftInfo.getContent());

		//刷新其他信息
		dateText.setText("1.复制礼包兑换码\n"
				+ "2.进入游戏，打开游戏内对应礼包领取页面\n"
				+ "3.粘贴礼包码并领取\n"
				+ "4.礼包兑换截止日期: " + giftInfo.getDeadline());

		if(giftInfo.getState() == 2){
			remainLayout.setVisibility(GONE);
		}else{
			remainLayout.setVisibility(VISIBLE);
			// The remaining share drives both the formatted percentage text and the progress bar
			// below.
			remainText.setText("剩余情况: " + NumberUtil.format(giftInfo.getRemainPercent()) + "%");

			// A remainder of zero hides the bar instead of showing it empty. Any other value is
			// cast to int for the bar, so 37.5 gives a progress of 37.
			if(giftInfo.getRemainPercent() == 0){
				progressBar.setVisibility(GONE);
			}else {
				progressBar.setVisibility(VISIBLE);
				progressBar.setProgress((int) giftInfo.getRemainPercent());
			}
		}

		// These visibilities depend only on the state and the flag. They are set on every refresh
		// because the same view can be bound to a different gift.
		codeLayout.setVisibility(giftInfo.getState() == 2 ? VISIBLE : GONE);
		operationButton.setVisibility(giftInfo.getState() != 2 ? VISIBLE : GONE);
		flagLayout.setVisibility(giftInfo.hasFlag() ? VISIBLE : GONE);

		brandText.setText(ConfigManager.getInstance().getBrandName());

		// Only states 1 to 3 are handled. For any other value the button keeps the text, colour,
		// background and listener left by the previous bind.
		switch (giftInfo.getState()) {
			case 1:
				//按钮显示: 领取
				operationButton.setText("领取");
				operationButton.setTextColor(ResourceUtil.getColor(getContext(),"ml_text_color_common_lv1_white_a100"));
				operationButton.setBackgroundResource(ResourceUtil.getDrawableId("ml_shape_getgiftbtn_get"));
				operationButton.setOnClickListener(this);
				break;
			case 2:
				//展示兑换码
				codeText.setText("礼包码: " + giftInfo.getCode());
				// The copy link reuses onClick, which copies the code because the state here is 2.
				copyText.setOnClickListener(this);
				operationButton.setOnClickListener(null);
				break;
			case 3:
				//按钮显示: 领完了
				operationButton.setText("领完了");
				operationButton.setTextColor(ResourceUtil.getColor(getContext(),"ml_white_a30"));
				operationButton.setBackgroundResource(ResourceUtil.getDrawableId("ml_shape_getgiftbtn_unable_detail"));
				operationButton.setOnClickListener(null);
				break;
		}
	}

}
