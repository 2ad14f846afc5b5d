/*
 * Validates the Retrieve screen's reset form. When every field passes, it sends the mobile number,
 * new password, confirmation and verification code to /user/reset_password, with a
 * ResetPasswordResponseListener handling the answer. Each failed check shows a toast and shakes
 * the offending field, and only the first failing check is reported.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.data.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */
class ResetPasswordClickListener implements View.OnClickListener {

    final Retrieve outerActivity;

    ResetPasswordClickListener(Retrieve outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        final String mobile = outerActivity.userNumberInput.getText().toString();
        String psw = outerActivity.passwordInput.getText().toString();
        String pswAgain = outerActivity.againPasswordInput.getText().toString();
        String verificationCode = outerActivity.verificationCodeInput.getText().toString();

        // When all four fields are empty, only the account message is shown. Otherwise the checks
        // run in the order phone, code, password, confirmation; for example, a filled phone with
        // an empty code reports the code.
        if (outerActivity.userNumberInput.length() <= 0 && outerActivity.verificationCodeInput.length() <= 0 && outerActivity.passwordInput.length() <= 0 && outerActivity.againPasswordInput.length() <= 0) {
            Toast.makeText(outerActivity, "账号不能为空", Toast.LENGTH_SHORT).show();
            outerActivity.userNumberInput.startAnimation(outerActivity.shakeAnimation);
        } else if (outerActivity.userNumberInput.length() <= 0) {
            Toast.makeText(outerActivity, "请输入手机号码", Toast.LENGTH_SHORT).show();
            outerActivity.userNumberInput.startAnimation(outerActivity.shakeAnimation);
        } else if (outerActivity.verificationCodeInput.length() <= 0) {
            Toast.makeText(outerActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
            outerActivity.verificationCodeInput.startAnimation(outerActivity.shakeAnimation);
        } else if (outerActivity.passwordInput.length() <= 0) {
            Toast.makeText(outerActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            outerActivity.passwordInput.startAnimation(outerActivity.shakeAnimation);
        } else if (outerActivity.againPasswordInput.length() <= 0) {
            Toast.makeText(outerActivity, "请确认密码", Toast.LENGTH_SHORT).show();
            outerActivity.againPasswordInput.startAnimation(outerActivity.shakeAnimation);
        } else if (!outerActivity.passwordInput.getText().toString().equals(outerActivity.againPasswordInput.getText().toString())) {
            Toast.makeText(outerActivity, "两次输入的密码不一样", Toast.LENGTH_SHORT).show();
            outerActivity.againPasswordInput.startAnimation(outerActivity.shakeAnimation);
            outerActivity.passwordInput.startAnimation(outerActivity.shakeAnimation);
        } else {
            // The map keys are the request parameter names. The map goes through
            // ApiUrlBuilder.buildQueryUrl with the path, and the resulting ApiRequest is handed to
            // the application's request queue.
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("mobile", mobile);
            data.put("password", psw);
            data.put("confirm_password", pswAgain);
            data.put("verification_code", verificationCode);
            AppContext.getInstance()
                    .getRequestQueue()
                    .a(new ApiRequest(1,
                            ApiUrlBuilder.buildQueryUrl("/user/reset_password", data), null, new ResetPasswordResponseListener(this)));
        }
    }
}
