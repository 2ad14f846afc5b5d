/*
 * Checks the registration form on the Register screen and, when it passes, sends a register
 * request to the server. Fields are checked one at a time. The first failing check shows a toast
 * and shakes the field it concerns, and no request is sent. The reply goes to RegisterCallback.
 */
package com.norrevo.csyj.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;

import java.util.HashMap;
import java.util.Map;

class RegisterClickListener implements View.OnClickListener {
	final Register activity;

	RegisterClickListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// These values are read before validation but are sent only when every check passes.
		String mobile = activity.phoneEdit.getText().toString();
		String merchant_name = activity.companyNameEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		String confirm_password = activity.passwordAgainEdit.getText()
				.toString();
		String verification_code = activity.verificationCodeEdit.getText()
				.toString();
		Map<String, Object> params = new HashMap<String, Object>();
		
		// This check applies only when all five fields are empty. A form with any field filled
		// skips to the checks below, one per field.
		if (activity.phoneEdit.length() <= 0 && activity.verificationCodeEdit.length() <= 0 
				&& activity.passwordEdit.length() <= 0&& activity.passwordAgainEdit.length() <= 0
				&& activity.companyNameEdit.length() <= 0) {
			Toast.makeText(activity, "你的信息为空,请输入信息", Toast.LENGTH_SHORT).show();
			activity.phoneEdit.startAnimation(activity.shakeAnimation);
		} else if (activity.phoneEdit.length() <= 0) {
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
			activity.phoneEdit.startAnimation(activity.shakeAnimation);
		} else if (activity.verificationCodeEdit.length() <= 0) {
			Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
			activity.verificationCodeEdit.startAnimation(activity.shakeAnimation);
			
		} else if ((activity.passwordEdit.length() <= 0)) {
			Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
			activity.passwordEdit.startAnimation(activity.shakeAnimation);
		} else if ((activity.passwordAgainEdit.length() <= 0)) {
			Toast.makeText(activity, "请确认密码", Toast.LENGTH_SHORT).show();
			activity.passwordAgainEdit.startAnimation(activity.shakeAnimation);
		} else if (!activity.passwordEdit.getText().toString().equals(
				activity.passwordAgainEdit.getText().toString())) {
			Toast.makeText(activity, "您两次输入的密码不一样", Toast.LENGTH_SHORT).show();
			activity.passwordEdit.startAnimation(activity.shakeAnimation);
		} else if ((activity.companyNameEdit.length() <= 0)) {
			Toast.makeText(activity, "请输入公司名称", Toast.LENGTH_SHORT).show();
			activity.companyNameEdit.startAnimation(activity.shakeAnimation);
		}else {
			
			
			// Both password fields are sent to the server, along with the other fields.
			params.put("mobile", mobile);
			params.put("merchant_name", merchant_name);
			params.put("password", password);
			params.put("confirm_password", confirm_password);
			params.put("verification_code", verification_code);

			Log.e("TAG","-----"+mobile+merchant_name);
			// 1 is the POST request method
			ApiRequest request = new ApiRequest(1, ApiUrlBuilder
					.buildQueryUrl("/user/register", params), null,
					new RegisterCallback(this));
			AppContext.getInstance().getRequestQueue().a(request);
		}
	}
}
