/*
 * Requests a password-reset verification code for the number typed on the Retrieve screen. An
 * empty number is rejected locally with a toast and a shake. Otherwise the request goes to
 * /user/send_verification_code_4_reset_password, with a SendCodeResponseListener handling the
 * answer.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.data.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class RetrieveSendCodeClickListener implements View.OnClickListener {

    final Retrieve outerActivity;

    RetrieveSendCodeClickListener(Retrieve outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        String mobaile = outerActivity.userNumberInput.getText().toString();
        // Only an empty field is rejected here; no format check is done before sending.
        if (outerActivity.userNumberInput.length() > 0) {

        } else {
            Toast.makeText(outerActivity, "请输入手机号码", Toast.LENGTH_SHORT).show();
            outerActivity.userNumberInput.startAnimation(outerActivity.shakeAnimation);
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobaile);

        AppContext
                .getInstance()
                .getRequestQueue()
                .a(
                        new ApiRequest(1, ApiUrlBuilder
                                .buildQueryUrl("/user/send_verification_code_4_reset_password", params),
                                null, new SendCodeResponseListener(this)));
    }
}
