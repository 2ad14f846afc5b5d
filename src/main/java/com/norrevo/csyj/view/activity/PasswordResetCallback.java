/*
 * Handles the password reset response for ForgetPassword. On success it shows a toast, broadcasts
 * the entered phone and new password under the loginnewaction action, then closes the screen. On
 * error it maps known codes to toasts.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.BaseJsonListener;

class PasswordResetCallback extends BaseJsonListener<Object> {
    final ForgetPassword password;

    PasswordResetCallback(ForgetPassword password, Context context) {
        super(context);
        this.password = password;
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        password.showToast("修改密码成功");

        // 传出广播，附带账号密码
        Intent broadCastIntent = new Intent("loginnewaction");
        // Setting the package limits the broadcast to receivers inside this app.
        broadCastIntent.setPackage(password.getPackageName());
        broadCastIntent.putExtra("用户名", password.phoneInput.getText().toString());
        broadCastIntent.putExtra("密码", password.passwordInput.getText().toString());
        password.sendBroadcast(broadCastIntent);

        // 修改成功后关闭页面
        password.finish();
    }

    @Override
    public void handleErrorCode(String dataString) {
        super.handleErrorCode(dataString);

        // The code string must parse as an integer, or Integer.valueOf throws
        // NumberFormatException; codes not listed show no extra toast.
        switch (Integer.valueOf(dataString)) {
        case 1111:
            password.showToast("用户名不存在");
            break;
        case 1114:
            password.showToast("用户密码重置状态中");
            break;
        case 1116:
            password.showToast("被撤销的用户");
            break;
        case 1119:
            password.showToast("验证码发送请求太频繁");
            break;
        case 1121:
            password.showToast("手机号格式错误");
            break;
        case 1122:
            password.showToast("验证码错误");
            break;
        case 1123:
            password.showToast("验证码发送失败");
            break;
        }
    }
}
