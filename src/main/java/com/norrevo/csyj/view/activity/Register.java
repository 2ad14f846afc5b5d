/*
 * Sets up the user registration form: phone, password entered twice, company name and verification
 * code, plus send-code and register buttons. initViews binds the widgets, initListeners gives each
 * clickable part its own listener object built with this activity, and initData loads the shake
 * animation. The views must therefore be bound before listeners are attached.
 */
package com.norrevo.csyj.view.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ex.widget.processbutton.iml.ActionProcessButton;
import com.ex.widget.stuff.BootstrapButton;
import com.ex.widget.stuff.BootstrapEditText;
import com.example.zhihuangtongerqi.R;

import java.util.Timer;

/**
 * 注册用户
 */
@SuppressWarnings("deprecation")
public class Register extends BaseActivity {

	BootstrapEditText companyNameEdit;
	/** 点击发送验证码 */
	BootstrapButton sendCodeButton;
	BootstrapEditText passwordEdit;
	/** 验证码输入框 */
	BootstrapEditText verificationCodeEdit;
	BootstrapEditText passwordAgainEdit;
	private ActionProcessButton registerButton;
	private TextView agreementText;
	BootstrapEditText phoneEdit;
	/**
	 * Loaded from R.anim.shake in initData; null before that.
	 */
	Animation shakeAnimation;

	Timer timer = new Timer();
	@Override
	public void initFlags() {
		useContentWrapper = false;
	}

	@Override
	public void initViews() {
		setContentLayout(R.layout.register_user);
		getTitleBar().setTitleRes(R.string.register_user).showBackButton(true);
		agreementText = (TextView) findViewById(R.id.user_agreement);
		phoneEdit = (BootstrapEditText) findViewById(R.id.register_user_number);
		passwordEdit = (BootstrapEditText) findViewById(R.id.register_user_password);
		passwordAgainEdit = (BootstrapEditText) findViewById(R.id.register_user_again_passworrd);
		companyNameEdit = (BootstrapEditText) findViewById(R.id.register_user_company_name);
		verificationCodeEdit = (BootstrapEditText) findViewById(R.id.register_verification_code);
		registerButton = (ActionProcessButton) findViewById(R.id.promptly_register);
		sendCodeButton = (BootstrapButton) findViewById(R.id.register_send_verification_code);

	}

	@Override
	public void initListeners() {
		// The agreement text, send-code button and register button each get a separate listener
		// object that holds this activity.
		agreementText.setOnClickListener(new RegisterPlaceholderClickListener(this));
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	public void initData() {
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
	}
}
