/*
 * Turns the register reply's err_no into a toast message. On err_no 0 it finishes the registration
 * screen.
 */
package com.norrevo.csyj.view.activity;

import android.widget.Toast;

import org.json.JSONObject;

class RegisterCallback extends com.netroid.q<JSONObject> {
	final RegisterClickListener listener;

	RegisterCallback(RegisterClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(JSONObject ob) {
		// optInt returns 0 when err_no is missing, so a reply without it counts as success.
		int code = ob.optInt("err_no");
		switch (code) {
		case 0:

			Toast.makeText(listener.activity, "注册成功", Toast.LENGTH_SHORT).show();
			// Closes the screen after the success toast.
			listener.activity.finish();
			break;
		case 1117:
			Toast.makeText(listener.activity, "用户已存在", Toast.LENGTH_SHORT).show();
			break;
		case 1119:

			Toast.makeText(listener.activity, "验证码发送请求太频繁",
					Toast.LENGTH_SHORT).show();
			break;
		case 1121:
			Toast.makeText(listener.activity, "手机号格式错误", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1122:
			Toast.makeText(listener.activity, "验证码错误", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1123:
			Toast.makeText(listener.activity, "验证码发送失败", Toast.LENGTH_SHORT)
					.show();
			break;
		// Any other code, such as 1118, shows nothing.
		default:
			break;
		}
	}

}
