/*
 * Password-recovery screen holding the phone, code and two password inputs, plus send-code and
 * submit buttons. setupViews looks up the views, and bindListeners gives this activity to two
 * separate click listener classes that handle the actions. The fields are package-private, which
 * lets classes in this package, such as those listeners, reach them.
 */
package com.norrevo.csyj.view.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.ex.widget.stuff.BootstrapButton;
import com.ex.widget.stuff.BootstrapEditText;
import com.example.zhihuangtongerqi.R;

import java.util.Timer;

public class Retrieve extends BaseActivity{
    BootstrapEditText userNumberInput;
    BootstrapEditText verificationCodeInput;
    BootstrapEditText passwordInput;
    BootstrapEditText againPasswordInput;
    BootstrapButton sendCodeButton;
    private Button submitButton;
    private Timer timer = new Timer();

    Animation shakeAnimation;

    @Override
    public void initFlags() {
        useContentWrapper = false;
    }

    @Override
    public void setupViews() {
        setLayout(R.layout.retrieve_password);
        createTopBar().setTitleRes( R.string.retrieve_password).setShowBack(true);
        userNumberInput = (BootstrapEditText) findViewById(R.id.retrieve_user_number);
        verificationCodeInput = (BootstrapEditText) findViewById(R.id.retrieve_verification_code);
        passwordInput = (BootstrapEditText) findViewById(R.id.retrieve_password);
        againPasswordInput = (BootstrapEditText) findViewById(R.id.retrieve_again_password);
        sendCodeButton = (BootstrapButton) findViewById(R.id.retrieve_send_verification_code);
        submitButton = (Button) findViewById(R.id.retrieve_promptly_submit);
    }

    @Override
    public void bindListeners() {
        sendCodeButton.setOnClickListener(new RetrieveSendCodeClickListener(this));
        submitButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    @Override
    public void initData() {
        // shakeAnimation stays null until initData runs, so listener code that shakes an input
        // needs this step to have happened first.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
    }
}
