/*
 * Shows a dialog-sized screen with two password fields and confirm and cancel buttons, checks the
 * entries locally, and sends the new password to the change-password endpoint. initViews sizes the
 * window and finds the views, and initListeners routes both buttons to onClick. loadData adds the
 * field icons and loads the shake animation that onClick plays on a rejected field. An entry that
 * passes every check goes through submitNewPassword, which encodes it and passes the request, with
 * PasswordChangeCallback, to the app-wide queue.
 */
package com.norrevo.csyj.view.activity;

import Decoder.BASE64Encoder;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.data.ApiRequest;
import com.example.zhihuangtongerqi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MySettingUpdatePassword extends BaseActivity {
    SharedPreferences settingsPrefs;
    private EditText passwordEdit;
    EditText passwordAgainEdit;
    private Button confirmButton;

    private Button cancelButton;

    private Animation shakeAnimation;

    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.my_settings_update_password);
        settingsPrefs = getSharedPreferences("SETTING_Infos", MODE_PRIVATE);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is sized from the display: half its height and 98% of its width. For example,
        // a 1920x1080 display gives 960 high by 1058 wide, because the casts truncate. dimAmount
        // 0.6 darkens what lies behind the window.
        p.height = (int) (d.getHeight() * 0.5);
        p.width = (int) (d.getWidth() * 0.98);
        p.dimAmount = 0.6f;
        getWindow().setAttributes(p);
        createTopBar().setTitle("\u4fee\u6539\u5bc6\u7801");
        passwordEdit = (EditText) findViewById(R.id.msup_edit_input_password);
        passwordAgainEdit = (EditText) findViewById(R.id.msup_edit_input_password_again);
        confirmButton = (Button) findViewById(R.id.msup_btn_change_confirm);
        cancelButton = (Button) findViewById(R.id.msup_btn_change_cancel);
    }

    @Override
    public void initListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        Drawable pwd, pwd1;
        int wh = getResources().getDimensionPixelSize(
                R.dimen.pvc_layout_edit_img_width);
        pwd = getResources().getDrawable(R.drawable.forgetpasswordicon1);

        // setCompoundDrawables draws nothing unless bounds are set; the bounds here run from 1 to
        // wh on both axes.
        pwd.setBounds(1, 1, wh, wh);
        passwordEdit.setCompoundDrawables(pwd, null, null, null);
        // A second drawable instance is loaded so that each field keeps its own bounds.
        pwd1 = getResources().getDrawable(R.drawable.forgetpasswordicon1);

        pwd1.setBounds(1, 1, wh, wh);
        passwordAgainEdit.setCompoundDrawables(pwd1, null, null, null);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
    }

    @Override
    public boolean isDefaultStyleEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msup_btn_change_confirm:
                // The checks run in order and stop at the first failure: length of the first
                // field, length of the second, then equality; only when all three pass is the
                // password submitted. Length counts UTF-16 chars, so 5 chars fails and 6 passes.
                if (passwordEdit.getText().toString().length() < 6) {
                    showToast("\u65b0\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4e2a\u5b57\u7b26");
                    passwordEdit.startAnimation(shakeAnimation);
                } else if (passwordAgainEdit.getText().toString().length() < 6) {
                    showToast("\u65b0\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4e2a\u5b57\u7b26");
                    passwordAgainEdit.startAnimation(shakeAnimation);
                } else if (!passwordEdit.getText().toString().equals(passwordAgainEdit.getText().toString())) {
                    // A mismatch shows a toast but plays no shake.
                    showToast("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
                } else {
                    submitNewPassword();
                }
                break;
            case R.id.msup_btn_change_cancel:
                finish();
                break;
        }
    }

    private void submitNewPassword() {
        com.netroid.ae requestQueue = AppContext.getInstance().getRequestQueue();

        Map<String, Object> params = new HashMap<String, Object>();

        BASE64Encoder encoder = new BASE64Encoder();
        try {
            // The second field is sent, and by this point it equals the first. The text is
            // URL-encoded as UTF-8 (e.g. "ab c" becomes "ab+c"), and those bytes are then
            // Base64-encoded. If encoding throws, the trace is printed and new_password is left
            // out of params while the request is still sent.
            params.put("new_password", encoder.encode(URLEncoder.encode(passwordAgainEdit.getText().toString(),
                    "utf-8").getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = ApiUrlBuilder.buildUrlWithParams("/user/change_password_v2", params);
        ApiRequest request = new ApiRequest(1, url, null, new PasswordChangeCallback(this, this));
        requestQueue.a(request);
    }
}
