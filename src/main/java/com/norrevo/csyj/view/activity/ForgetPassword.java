/*
 * Password reset screen: the user enters a phone number, a new password and an SMS code, and
 * onClick sends either the code request or the reset request once local checks pass. The code can
 * also be filled in automatically. initData registers an SMS broadcast receiver and a content
 * observer on the SMS store, both of which call back into onSmsReceived, and that method pulls the
 * digits out of a matching message. onDestroy removes both registrations, so initData must have
 * run before it.
 */
package com.norrevo.csyj.view.activity;

import Decoder.BASE64Encoder;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.SmsCallback;
import com.norrevo.csyj.util2.SmsObserver;
import com.norrevo.csyj.view.server.MessageCallback;
import com.norrevo.csyj.view.server.SmsReceiver;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 找回密码
 * 
 */
public class ForgetPassword extends BaseActivity implements SmsCallback, MessageCallback {

	EditText phoneInput;
	EditText passwordInput;
	EditText codeInput;
	TextView sendCodeButton;
	Button commitButton;
	Animation shakeAnimation;

	/**
	 * Matches the whole reset-code SMS with any text around it; only digits may sit between the
	 * full-width colon and the full-width full stop.
	 */
	String smsCodePattern = "([\\s\\S]*)验证码：[0-9]*。您正在进行圈子密码找回操作，切勿将验证码泄漏于他人。([\\s\\S]*)";

	SmsReceiver smsReceiver;
	SmsObserver smsObserver;

	/**
	 * 发验证码
	 */
	private void sendVerificationCode() {
		String phone = phoneInput.getText().toString();

		// Checks the input's length, not phone, so for example 10 characters gets the 11-digit
		// message; only the empty case also shakes the field.
		if (phoneInput.length() <= 0) {
			showToast("请输入手机号码");
			phoneInput.startAnimation(shakeAnimation);
		} else if (phoneInput.length() != 11) {
			showToast("请正确输入11位数字的手机号码");
		} else {

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("mobile", phone);
			// Uses buildQueryUrl here, where the feedback screens use buildUrlWithParams.
			String url = ApiUrlBuilder.buildQueryUrl("/user/send_verification_code_4_reset_password", params);
			ApiRequest request = new ApiRequest(1, url, null, new VerificationCallback(this, this));
			AppContext.getInstance().getRequestQueue().a(request);
		}

	}

	/**
	 * 找回密码
	 * */
	private void resetPassword() {

		// Checks run in order and stop at the first failure, so an empty phone is reported before
		// a short password.
		if (phoneInput.length() <= 0) {
			showToast("请输入手机号码");
		} else if (passwordInput.length() < 6) {
			showToast("请至少输入6位密码");
		} else if (codeInput.length() <= 0) {
			showToast("请获取验证码");
		} else {
			BASE64Encoder encoder = new BASE64Encoder();
			String base64Password = passwordInput.getText().toString();
			try {
				// The password is sent as Base64 of its UTF-8 bytes, so "abc123" becomes
				// "YWJjMTIz".
				base64Password = encoder.encode(base64Password.getBytes("utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String url = null;
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("mobile", phoneInput.getText().toString());
			params.put("password", base64Password);
			// confirm_password repeats the same value, since the screen has only one password
			// field.
			params.put("confirm_password", base64Password);
			params.put("verification_code", codeInput.getText().toString());

			url = ApiUrlBuilder.buildQueryUrl("/user/reset_password", params);

			ApiRequest request = new ApiRequest(1, url, null, new PasswordResetCallback(this, this));

			AppContext.getInstance().getRequestQueue().a(request);
		}
	}

	@Override
	public void onSmsReceived(String sms) {
		// The pattern is tested on the trimmed text, while both indexOf calls run on the same
		// untrimmed sms; "...验证码：123456。..." yields "123456".
		if (Pattern.matches(smsCodePattern, sms.trim())) {
			int from = sms.indexOf("：") + 1;
			int to = sms.indexOf("。");
			codeInput.setText(sms.substring(from, to));
		}
	}

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void initView() {
		createTopBar().showBack(true).setTitleText("忘记密码");
		setContentLayout(R.layout.activity_forgetpassword);
		useContentWrapper = false;
		phoneInput = (EditText) findViewById(R.id.rn_edit_usernameinput);
		passwordInput = (EditText) findViewById(R.id.rn_edit_userpasswordinput);
		codeInput = (EditText) findViewById(R.id.rn_text_verificationtext);
		sendCodeButton = (TextView) findViewById(R.id.rn_btn_sendverification);
		commitButton = (Button) findViewById(R.id.rn_btn_commit);

		smsReceiver = new SmsReceiver();
		smsObserver = new SmsObserver(new Handler(), this);
	}

	@Override
	public void initListener() {
		sendCodeButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);

		// The receiver's callback is set here; the observer's listener is set in initData after it
		// is registered.
		smsReceiver.setCallback(this);
	}

	@Override
	public void initData() {

		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// Priority 1000 ranks this receiver high among the ordered receivers of the SMS broadcast.
		filter.setPriority(1000);
		registerReceiver(smsReceiver, filter);
		// A "用户名" extra, when present, fills in the phone field.
		if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("用户名"))) {
			phoneInput.setText(getIntent().getStringExtra("用户名"));
		}

		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
		smsObserver.setListener(this);
	}

	@Override
	public boolean useWrapper() {
		return false;
	}

	@Override
	public void onClick(View aView) {
		// The base class handles the click first, then this screen's two buttons are matched by
		// view id.
		super.onClick(aView);

		switch (aView.getId()) {
		case R.id.rn_btn_sendverification:

			sendVerificationCode();
			break;
		case R.id.rn_btn_commit:

			resetPassword();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listener is dropped first, then the observer and the receiver registered in initData
		// are removed.
		smsObserver.setListener(null);
		getContentResolver().unregisterContentObserver(smsObserver);
		unregisterReceiver(smsReceiver);
	}

}
