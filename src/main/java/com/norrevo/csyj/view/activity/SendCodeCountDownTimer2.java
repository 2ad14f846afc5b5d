/*
 * Counts down the resend lock on the Retrieve screen's send-code button, which it reaches through
 * the response listener and its click listener.
 */
package com.norrevo.csyj.view.activity;

import android.os.CountDownTimer;

/**
 * 发送验证码倒计时
 */
class SendCodeCountDownTimer2 extends CountDownTimer {

    final SendCodeResponseListener outerListener;

    SendCodeCountDownTimer2(SendCodeResponseListener outerListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outerListener = outerListener;
    }

    @Override
    public void onFinish() {
        //此处可以提交下次重新发送验证码
        outerListener.listener.outerActivity.sendCodeButton.setBootstrapType("primary");
        outerListener.listener.outerActivity.sendCodeButton.setText("获取验证码");
        outerListener.listener.outerActivity.sendCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left by integer division: 59999 ms shows 59.
        outerListener.listener.outerActivity.sendCodeButton.setText("再次发送剩余时间: " + millisUntilFinished / 1000);
    }
}
