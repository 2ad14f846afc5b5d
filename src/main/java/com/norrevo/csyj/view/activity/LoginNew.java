package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.util2.AppUtils;
import com.example.zhihuangtongerqi.R;

/**
 * 登录页：Login 的界面和按钮，加上 LoginRequestListener、LoginPrefillReceiver 用到的成员。
 * 找回密码的文字打开 ForgetPassword，重置成功后的 "loginnewaction" 广播回填账号密码。
 */
public class LoginNew extends Login {

	public static LoginNew instance;
	EditText usernameInput;
	EditText passwordInput;
	AccessStore settings;
	SharedPreferences preferences;
	LoginPrefillReceiver prefillReceiver;

	@Override
	public void initViews() {
		super.initViews();
		instance = this;
		usernameInput = usernameEdit;
		passwordInput = passwordEdit;
	}

	@Override
	public void initListeners() {
		super.initListeners();
		findViewById(R.id.registerpass).setOnClickListener(new LoginForgetPasswordClick(this));
	}

	@Override
	public void initData() {
		super.initData();
		settings = authManager;
		preferences = getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
		prefillReceiver = new LoginPrefillReceiver(this);
		AppUtils.registerAppReceiver(this, prefillReceiver, new IntentFilter("loginnewaction"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(prefillReceiver);
	}
}
