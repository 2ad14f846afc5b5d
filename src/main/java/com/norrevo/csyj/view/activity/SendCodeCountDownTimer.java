/*
 * Counts down the resend wait on the Register screen's send-code button, showing the remaining
 * seconds on each tick.
 */
package com.norrevo.csyj.view.activity;

import android.os.CountDownTimer;

class SendCodeCountDownTimer extends CountDownTimer {
	final SendCodeCallback callback;

	SendCodeCountDownTimer(SendCodeCallback callback, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.callback = callback;
	}

	@Override
	public void onFinish() {
		// At the end, the button's original label comes back and the button is clickable again.
		callback.listener.activity.sendCodeButton.setText("获取验证码");
		callback.listener.activity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The seconds are whole numbers, rounded down. For example, 4300 ms left shows 4.
		callback.listener.activity.sendCodeButton.setText("再次发送剩余时间: "
				+ millisUntilFinished / 1000);
	}
}
