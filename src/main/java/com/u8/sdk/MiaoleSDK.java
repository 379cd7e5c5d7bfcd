/*
 * Connects MLWSdk to the BzSDK plugin interface. Calls from the game (init, login, logout, exit,
 * pay, role data) are turned into MLWSdk calls made on the cached activity. MLWSdk events come
 * back through the annotated receiver, which updates a small login state and forwards results to
 * BzSDK. initSDK(Activity, SDKParams) must run first: it stores the activity and registers both
 * the receiver and the activity callback. The receiver is unregistered when that callback gets
 * onDestroy, and pay is refused until the state reaches StateLogined.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.bzsuper.sdk.ActivityCallbackAdapter;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.SDKTools;
import com.bzsuper.sdk.UserExtraData;
import com.brilatra.sdk.MLWSdk;
import com.brilatra.sdk.event.SDKEventReceiver;
import com.brilatra.sdk.event.Subscribe;
import com.brilatra.sdk.open.GameParamInfo;
import com.brilatra.sdk.open.PayInfo;

import org.json.JSONObject;

public class MiaoleSDK {
	private MiaoleSDK() {}

	private static MiaoleSDK instance;

	/**	缓存操作的上下文	 */
	private Activity context;
	private String MLW_APP_ID;
	private String MLW_APP_KEY;
	private String MLW_ORIENTATION;

	/**
	 * Created lazily on the first call and then reused.
	 */
	public static MiaoleSDK getInstance() {
		if (instance == null) {
			instance = new MiaoleSDK();
		}
		return instance;
	}

	public void initSDK(Activity act, SDKParams sdkParams) {
		// The stored activity is passed to every later MLWSdk call and is also finished on exit.
		context = act;
		parseSDKParams(sdkParams);
		initSDK();
	}

	/**	sdk状态	 */
	enum SDKState {
		/**
		 * login and isLogined compare ordinals, so these constants must keep this order.
		 */
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined,
	}
	private SDKState state = SDKState.StateDefault;
	public void initSDK() {
		// The state stays StateIniting until the receiver handles event 1.
		state = SDKState.StateIniting;

		GameParamInfo param = new GameParamInfo();

		com.brilatra.sdk.open.SDKParams initParams = new com.brilatra.sdk.open.SDKParams();
		initParams.put("gameParams", param);

		// Any exception thrown by initSdk is swallowed. The state then stays StateIniting and
		// nothing is reported to BzSDK from here.
		try {
			MLWSdk.defaultSdk().initSdk(context, initParams);
		} catch (Exception e) {
		}

		// Each call of initSDK installs a new activity callback and registers the receiver again.
		BzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){

			@Override
			public void onPause() {
				super.onPause();
			}

			@Override
			public void onStop() {
				super.onStop();
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				MLWSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				super.onConfigurationChanged(newConfig);
			}

			@Override
			public void onNewIntent(Intent intent) {
				super.onNewIntent(intent);
			}

			@Override
			public void onRestart() {
				super.onRestart();
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onResume() {
				super.onResume();
			}

			// The empty body with no super call means back presses do nothing further through this
			// adapter.
			@Override
			public void onBackPressed() {
			}
		});

		MLWSdk.defaultSdk().registerSDKEventReceiver(receiver);
	}

	private void parseSDKParams(SDKParams sdkParams) {
	}

	public void login() {
		// StateDefault or StateIniting makes login call initSDK again. Login then goes ahead at
		// once, without waiting for the init event.
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			initSDK();
		}

		// With no network, BzSDK receives result code 0 and the MLWSdk login is skipped.
		if (!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())) {
			BzSDK.getInstance().onResult(0,
					"The network now is unavailable");
			return;
		}

		MLWSdk.defaultSdk().login(context, null);
	}

	public void switchLogin() {

		try {
			MLWSdk.defaultSdk().logout(context, null);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

	}

	public void logout() {
		try {
			MLWSdk.defaultSdk().logout(context, null);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	public boolean isLogined() {
		// Only StateLogined passes, because it is the last constant.
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}

	public void showUserCenter() {
	}

	public void exit() {
		try {
			MLWSdk.defaultSdk().exit(context, null);
		} catch (Exception exc) {
		}
	}

	//提交角色数据
	public void submitGameData(UserExtraData extraData) {

		com.brilatra.sdk.open.UserExtraData data = new com.brilatra.sdk.open.UserExtraData();
		data.setDataType(extraData.getDataType());
		data.setMoneyNum(extraData.getMoneyNum());
		data.setRoleCreateTime(extraData.getRoleCreateTime());
		data.setRoleID(extraData.getRoleID());
		// A null or empty role name is replaced by a fixed placeholder before the data is
		// submitted.
		if ("".equals(extraData.getRoleName()) || extraData.getRoleName() == null) {
			data.setRoleName("角色名字");
		} else {
			data.setRoleName(extraData.getRoleName());
		}
		//角色等级
		data.setRoleLevel(extraData.getRoleLevel());
		//角色升级时间
		data.setRoleLevelUpTime(extraData.getRoleLevelUpTime());
		//区服ID
		data.setServerID(extraData.getServerID());
		//区服名称
		data.setServerName(extraData.getServerName());

		com.brilatra.sdk.open.SDKParams params = new com.brilatra.sdk.open.SDKParams();
		params.put("EXTRA_INFO", data);

		try {
			MLWSdk.defaultSdk().submitRoleData(context, params);
		} catch (Exception e) {
		}

	}

	private SDKEventReceiver receiver = new SDKEventReceiver() {
		@Subscribe(event = 1)
		private void onInitSucc() {
			state = SDKState.StateInited;
			BzSDK.getInstance().onResult(1, "初始化成功");
		}

		@Subscribe(event = 2)
		private void onInitFailed(String desc) {
		}

		@Subscribe(event = 4)
		private void onLoginSucc(String msg) {
			state = SDKState.StateLogined;
			JSONObject content = new JSONObject();
			try {
				// The login message is wrapped as a JSON object with a single "token" field before
				// it is passed to BzSDK.
				content.put("token", msg);
			} catch (Exception exc) {
				exc.printStackTrace();
			}

			BzSDK.getInstance().onLoginResult(content.toString());
		}

		@Subscribe(event = 5)
		private void onLoginFailed(String desc) {
			state = SDKState.StateInited;
			BzSDK.getInstance().onResult(5, "" + desc);
		}

		@Subscribe(event = 8)
		private void onPayCancel() {
			BzSDK.getInstance().onResult(33, "取消支付");
		}

		@Subscribe(event = 6)
		private void onPaySuccess() {
			BzSDK.getInstance().onResult(10, "支付成功");
		}

		@Subscribe(event = 7)
		private void onPayFailure() {
			BzSDK.getInstance().onResult(11, "支付失败");
		}

		@Subscribe(event = 9)
		private void onPayUnknown() {
			// Reports the same code, 11, and the same text as event 7.
			BzSDK.getInstance().onResult(11, "支付失败");
		}

		@Subscribe(event = 13)
		private void onLogoutSucc() {
			// BzSDK is told about the logout and login then restarts. The state is still
			// StateLogined at this point, so login does not call initSDK again.
			BzSDK.getInstance().onLogout();
			MiaoleSDK.this.login();
		}

		@Subscribe(event = 15)
		private void onExit(String desc) {
			// Finishes the cached activity, then ends the whole process.
			MiaoleSDK.this.context.finish();
			System.exit(0);
		}

		@Subscribe(event = 16)
		private void onExitCanceled(String desc) {
		}
	};


	public void pay(PayParams data) {
		// If the state has not reached StateLogined, BzSDK receives result code 2 and nothing is
		// sent to MLWSdk.
		if(!isLogined()) {
			BzSDK.getInstance().onResult(2, "The sdk is not logined.");
			return;
		}

		if (!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())) {
			BzSDK.getInstance().onResult(0,
					"The network now is unavailable");
			return;
		}

		PayInfo pay = new PayInfo();
		// The buy count is always 1.
		pay.setBuyNum(1);
		pay.setOrderID(data.getOrderID());
		pay.setCoinNum(data.getCoinNum());
		// The order ID is also sent as the extension field.
		pay.setExtension(data.getOrderID());
		// The price is multiplied by 100, so a price of 6 is sent as 600.
		pay.setPrice(data.getPrice() * 100);
		pay.setProductId(data.getProductId());
		pay.setProductName(data.getProductName());
		pay.setProductDesc(data.getProductDesc());
		pay.setRoleId(data.getRoleId());
		pay.setRoleLevel(data.getRoleLevel());
		pay.setRoleName(data.getRoleName());
		pay.setServerId(data.getServerId());
		pay.setServerName(data.getServerName());
		pay.setVip(data.getVip());
		pay.setPayNotifyUrl("");

		com.brilatra.sdk.open.SDKParams payParams = new com.brilatra.sdk.open.SDKParams();
		payParams.put("PAY_INFO", pay);

		try {
			MLWSdk.defaultSdk().pay(context, payParams);
		} catch (Exception e) {
		}

	}
}
