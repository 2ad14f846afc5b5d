/*
 * After a verification code request succeeds, starts a countdown on the ForgetPassword screen's
 * send-code button; on error it maps known codes to toasts.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.Verification;
import com.norrevo.csyj.util2.BaseJsonListener;

class VerificationCallback extends BaseJsonListener<Verification> {
	final ForgetPassword password;

	VerificationCallback(ForgetPassword password, Context context) {
		super(context);
		this.password = password;
	}

	@Override
	public void onSuccess(Object o) {
		startCountdown((Verification) o);
	}

	public void startCountdown(Verification verification) {
		super.onSuccess(verification);

		// freeze_second is in seconds; for example, "60" gives a 60000 ms timer that ticks every
		// 1000 ms.
		new VerificationCountdownTimer(this, Integer.valueOf(verification.getFreeze_second()) * 1000, 1000).start();
	}

	@Override
	public void handleErrorCode(String dataString) {
		super.handleErrorCode(dataString);

		// Non-numeric codes throw NumberFormatException, and unlisted codes show nothing extra.
		switch (Integer.valueOf(dataString)) {
		case 1111:
			password.showToast("用户名不存在");
			break;
		case 1119:
			password.showToast("发送验证码太频繁");
			break;
		case 1121:
			password.showToast("账户信息有误");
			break;
		case 1123:
			password.showToast("验证码发送失败");
			break;
		}
	}
}
