/*
 * Handles the verification-code reply on the RegisterNew screen. On success it starts the resend
 * countdown. On known error codes it shows a toast.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.Verification;
import com.norrevo.csyj.util2.BaseJsonListener;

class VerificationCallback2 extends BaseJsonListener<Verification> {
	final RegisterNew activity;

	VerificationCallback2(RegisterNew activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onObjectParsed(Verification verification) {
		super.onObjectParsed(verification);
		activity.showToast("发送成功");
		// Integer.valueOf throws if freeze_second is not a number. For example, "60" gives a 60000
		// ms timer.
		new VerificationCountDownTimer(this, 
				Integer.valueOf(verification.getFreeze_second())*1000, 1000).start();
	}
	
	@Override
	public void handleErrorCode(String errorCode) {
		super.handleErrorCode(errorCode);
		// errorCode must be a decimal integer string, since Integer.valueOf throws
		// NumberFormatException otherwise.
		switch (Integer.valueOf(errorCode)) {
		case 1117:
			activity.showToast("您的手机已经注册，您可以找回密码");
			break;
		case 1119:
			activity.showToast("发送验证码太频繁");
			break;
		case 1121:
			activity.showToast("手机账户有误");
			break;
		case 1123:
			activity.showToast("验证码发送失败");
			break;
		default:
			break;
		}
	}
}
