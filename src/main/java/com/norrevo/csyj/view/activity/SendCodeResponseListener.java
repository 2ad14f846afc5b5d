/*
 * Handles the send-code response. Error codes 1119, 1121 and 1123 show toasts, and code 0 disables
 * the send button and starts a countdown that re-enables it.
 */
package com.norrevo.csyj.view.activity;

import android.widget.Toast;

import com.netroid.q;

import org.json.JSONObject;

/**
 * 发送验证码
 */
class SendCodeResponseListener extends q<JSONObject> {

    final RetrieveSendCodeClickListener listener;

    SendCodeResponseListener(RetrieveSendCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(JSONObject json) {
        // A missing err_no reads as 0 through optInt and takes the success branch.
        int errNo = json.optInt("err_no");
        switch (errNo) {
            case 1119:
                /** 发送请求过于频繁 **/
                Toast.makeText(listener.outerActivity, "发送验证码太频繁", Toast.LENGTH_SHORT).show();
                break;
            case 1121:
                /** 手机账户有误 **/
                Toast.makeText(listener.outerActivity, "手机账户有误", Toast.LENGTH_SHORT).show();
                break;
            case 1123:
                /** 发送失败 **/
                Toast.makeText(listener.outerActivity, "验证码发送失败", Toast.LENGTH_SHORT).show();
                break;

            case 0:
                listener.outerActivity.sendCodeButton.setEnabled(false);
                listener.outerActivity.sendCodeButton.setBootstrapType("info");
                JSONObject data = json.optJSONObject("data");
                // freeze_second is in seconds and the timer takes milliseconds, so 60 gives 60000
                // ms with a tick every 1000 ms. A missing value gives 0, and the button is
                // re-enabled almost at once.
                SendCodeCountDownTimer2 timer = new SendCodeCountDownTimer2(this, data.optInt("freeze_second") * 1000, 1000);
                timer.start();
                break;

            default:
                break;
        }
    }
}
