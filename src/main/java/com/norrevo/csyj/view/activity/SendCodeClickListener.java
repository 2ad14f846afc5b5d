/*
 * Sends the phone number typed on the Register screen to the server to request a registration
 * verification code.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;

import java.util.HashMap;
import java.util.Map;

class SendCodeClickListener implements View.OnClickListener {
	final Register activity;

	SendCodeClickListener(Register activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		String mobile = activity.phoneEdit.getText().toString();
		// An empty phone field shakes that field and sends nothing. The number is not otherwise
		// checked here, so the server's error codes handle a bad format.
		if (activity.phoneEdit.length() <= 0) {
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
			activity.phoneEdit.startAnimation(activity.shakeAnimation);
			return;
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		// 1 is the POST request method
		ApiRequest request = new ApiRequest(1, ApiUrlBuilder
				.buildQueryUrl("/user/send_verification_code_4_register",
						params), null, new SendCodeCallback(this));
		// The reply is handled by SendCodeCallback, which starts the resend countdown.
		AppContext.getInstance().getRequestQueue().a(request);
	}
}
