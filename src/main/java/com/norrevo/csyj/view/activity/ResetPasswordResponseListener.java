/*
 * Turns the reset-password response into a toast chosen by its err_no value, and closes the
 * Retrieve screen on code 0; codes not listed show nothing.
 */
package com.norrevo.csyj.view.activity;

import android.widget.Toast;

import com.netroid.q;

import org.json.JSONObject;

/**
 * 重置密码
 */
class ResetPasswordResponseListener extends q<JSONObject> {

    final ResetPasswordClickListener outerListener;

    ResetPasswordResponseListener(ResetPasswordClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void a(JSONObject json) {
        // optInt returns 0 when err_no is missing or not a number, so such a response takes the
        // success branch.
        int errNo = json.optInt("err_no");

        switch (errNo) {
            case 1111:
                /** 用户不存在 **/
                Toast.makeText(outerListener.outerActivity, "用户名不存在", Toast.LENGTH_SHORT).show();
                break;
            case 1114:
                /** 用户在重置密码中 **/
                Toast.makeText(outerListener.outerActivity, "用户密码重置状态中", Toast.LENGTH_SHORT).show();
                break;
            case 1116:
                /** 用户被注销 **/
                Toast.makeText(outerListener.outerActivity, "被撤销的用户", Toast.LENGTH_SHORT).show();
                break;

            case 1119:
                /** 发送请求过于频繁 **/
                Toast.makeText(outerListener.outerActivity, "验证码发送请求太频繁", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 1121:
                /** 手机账户有误 **/
                Toast.makeText(outerListener.outerActivity, "手机号格式错误", Toast.LENGTH_SHORT).show();
                break;
            case 1122:
                /** 验证码有误 **/
                Toast.makeText(outerListener.outerActivity, "验证码错误", Toast.LENGTH_SHORT).show();
                break;
            case 1123:
                /** 发送失败 **/
                Toast.makeText(outerListener.outerActivity, "验证码发送失败", Toast.LENGTH_SHORT).show();
                break;
            // On success, finishing the Retrieve activity closes the reset form after the toast.
            case 0:
                Toast.makeText(outerListener.outerActivity, "提交成功", Toast.LENGTH_SHORT).show();
                outerListener.outerActivity.finish();
                break;
            default:
                break;
        }
    }
}
