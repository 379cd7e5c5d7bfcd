/*
 * Lets the signed-in user change their nickname. The view is filled in with the nickname held by
 * UserManager. The save button runs local checks and then hands an UpdateUserInfoRequest to the
 * presenter. The presenter answers through onSuccess or onError, which show the result as a toast;
 * on success the page also closes through the activity's back handling. The presenter is built
 * with this fragment as its callback and is detached again in onDestroyView.
 */
package com.brilatra.sdk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.brilatra.sdk.contract.UpdateUserInfoContract;
import com.brilatra.sdk.manager.UserManager;
import com.brilatra.sdk.net.request.UpdateUserInfoRequest;
import com.brilatra.sdk.presenter.UpdateUserInfoPresenter;
import com.brilatra.sdk.util.ResourceUtil;
import com.brilatra.sdk.util.StringUtil;
import com.brilatra.sdk.util.ToastUtil;

/**
 * 修改昵称Fragment
 */
public class FrgUpdateUserInfo extends FrgUserCenterTitleBase implements
		View.OnClickListener, UpdateUserInfoContract.Callback {

	private EditText nicknameEdit;
	private Button saveButton;
	private ImageView clearInputView;

	/**
	 * Built at field initialisation with this fragment as its callback, so it exists before any
	 * view does; it is paired with the detach call in onDestroyView.
	 */
	private UpdateUserInfoPresenter infoPresenter = new UpdateUserInfoPresenter(this);

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(ResourceUtil.getLayoutId(activity,
				"ml_fragment_update_user_info"), null);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		initTitleBar(view, "ml_modify_nickname", true);

		nicknameEdit = view.findViewById(ResourceUtil.getViewId("edit_nickName"));
		saveButton = view.findViewById(ResourceUtil.getViewId("btn_save"));
		clearInputView = view.findViewById(ResourceUtil.getViewId("iv_clearInput"));

		clearInputView.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		// Shows the clear icon only while the field holds at least one character, and hides it as
		// soon as the field becomes empty.
		nicknameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				clearInputView.setVisibility(s.length() > 0 ? View.VISIBLE
						: View.GONE);
			}
		});

		// The text is set after the watcher is attached, so this fill triggers afterTextChanged
		// and the clear icon starts out visible whenever a nickname exists.
		nicknameEdit.setText(UserManager.getInstance().getNickname());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		infoPresenter.detach(this);
	}

	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			submitNickname();
		} else if (v == clearInputView) {
			nicknameEdit.setText("");
		}
	}

	private void submitNickname() {
		// Trimmed first, so " Tom " becomes "Tom" and only spaces inside the name reach the space
		// check below; "Tom Lee" is still rejected there.
		String nickname = nicknameEdit.getText().toString().trim();

		// The four checks run in this order, and the first one that fails shows its toast and
		// returns; only input that passes all four is sent to the presenter.
		if (StringUtil.isEmpty(nickname)) {
			ToastUtil.showToast("新昵称不能为空!");
			return;
		}

		if (nickname.contains(" ")) {
			ToastUtil.showToast("昵称不可使用空格");
			return;
		}

		if (!StringUtil.isNicknameLengthValid(nickname)) {
			ToastUtil.showToast("昵称字数不可超过12个");
			return;
		}

		if (StringUtil.containsEmoji(nickname)) {
			ToastUtil.showToast("昵称不能包含emoji表情");
			return;
		}

		UpdateUserInfoRequest param = new UpdateUserInfoRequest();
		param.setNickname(nickname);
		infoPresenter.updateUserInfo(param);
	}

	@Override
	public void onSuccess() {
		ToastUtil.showToast("修改成功!");
		// Leaves the page through the activity's back handling once the presenter confirms the
		// update.
		this.activity.onBackPressed();
	}

	@Override
	public void onError(String msg) {
		ToastUtil.showToast(msg);
	}

}
