/*
 * Drives the send-code button during the freeze: each tick disables the button and shows the
 * seconds left, and onFinish restores its label and makes it clickable again.
 */
package com.norrevo.csyj.view.activity;

import android.os.CountDownTimer;

class VerificationCountdownTimer extends CountDownTimer {
	final VerificationCallback owner;

	VerificationCountdownTimer(VerificationCallback owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.password.sendCodeButton.setText("获取验证码");
		owner.password.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.password.sendCodeButton.setClickable(false);
		// Integer division truncates, e.g. 59500 ms shows 59.
		owner.password.sendCodeButton.setText("剩余时间: " + millisUntilFinished / 1000);
	}
}
