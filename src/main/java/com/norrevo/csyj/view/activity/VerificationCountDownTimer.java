/*
 * Counts down the resend wait on RegisterNew's send-code button. The button stays unclickable
 * while time remains and is restored at the end.
 */
package com.norrevo.csyj.view.activity;

import android.os.CountDownTimer;

class VerificationCountDownTimer extends CountDownTimer {
	final VerificationCallback2 callback;

	VerificationCountDownTimer(VerificationCallback2 callback, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.callback = callback;
	}

	@Override
	public void onFinish() {
		callback.activity.sendCodeButton.setText("获取验证码");
		callback.activity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The button is made unclickable on every tick, so it stays locked even if something
		// re-enables it mid-countdown.
		callback.activity.sendCodeButton.setClickable(false);
		// For example, 59800 ms left shows 59.
		callback.activity.sendCodeButton.setText("剩余时间: "
				+ millisUntilFinished / 1000);
	}
}
