/*
 * Handles the reply to a verification-code request. On success it starts the countdown on the send
 * button. On known error codes it shows a toast.
 */
package com.norrevo.csyj.view.activity;

import android.widget.Toast;

import org.json.JSONObject;

class SendCodeCallback extends com.netroid.q<JSONObject> {
	final SendCodeClickListener listener;

	SendCodeCallback(SendCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(final JSONObject ob) {
		int code = ob.optInt("err_no");
		switch (code) {
		case 0:
			// The countdown lasts freeze_second seconds, with a tick every second. For example, 60
			// gives a 60000 ms timer.
			JSONObject data = ob.optJSONObject("data");
			new SendCodeCountDownTimer(this, data.optInt("freeze_second") * 1000,
					1000).start();
			break;
		case 1117:
			Toast.makeText(listener.activity, "用户已存在", Toast.LENGTH_SHORT).show();
			break;
		case 1119:
			Toast.makeText(listener.activity, "发送验证码太频繁", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1121:
			Toast.makeText(listener.activity, "手机账户有误", Toast.LENGTH_SHORT).show();
			break;
		case 1123:
			Toast.makeText(listener.activity, "验证码发送失败", Toast.LENGTH_SHORT).show();
			break;

		// An unknown code, and 1122, show nothing.
		default:
			break;
		}
	}

}
