/*
 * Registration screen: the user requests an SMS code for a mobile number, then submits
 * registration, and the agreement toggle must be on for submission to proceed. setupViews finds
 * the views and builds the SMS receiver and observer, and bindListeners sends button clicks to
 * onClick. initData registers the receiver and the content observer, and onDestroy undoes both
 * registrations. Both SMS sources report back through onSmsReceived, which fills the code field
 * when a message matches verificationPattern. Each network call is an ApiRequest added to the
 * app-wide request queue, with a callback object that receives this activity.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevo.csyj.base.AccessStore;
import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.SmsCallback;
import com.norrevo.csyj.util2.SmsObserver;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.server.MessageCallback;
import com.norrevo.csyj.view.server.SmsReceiver;
import com.example.zhihuangtongerqi.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RegisterNew extends BaseActivity implements SmsCallback,MessageCallback {
    ImageView userAgreementToggle;
    SharedPreferences preferences;
    /**
     * The pattern must match the whole trimmed message. onSmsReceived then cuts the code out
     * between the first full-width colon and the first full-width full stop in the message.
     */
    String verificationPattern = "([\\s\\S]*)校验码：[0-9]*。用于注册圈子APP。APP下载地址 s.appsite.example。([\\s\\S]*)";
    TextView userAgreementText;
    EditText mobileInput;
    EditText codeInput;
    TextView sendCodeButton;
    TextView commitButton;
    AccessStore loginManager;
    Animation shakeAnimation;
    SmsObserver smsObserver;
    SmsReceiver smsReceiver;
    /**
     * Starts true, so submission is allowed until the user taps the toggle. onClick flips this
     * flag and swaps the toggle's background to match.
     */
    boolean agreementAccepted = true;

    /**
     * An empty number field shows a prompt and shakes the input instead of sending. Unlike
     * commitRegistration, no format check is made here, so any non-empty text is sent as the
     * mobile parameter.
     */
    private void sendVerificationCode() {
        String mobile = mobileInput.getText().toString();
        if (mobileInput.length() <= 0) {
            showToast("请输入您的手机号码");
            mobileInput.startAnimation(shakeAnimation);
            return;
        }
        Map<String, Object> params = new HashMap();
        params.put("mobile", mobile);
        String url = ApiUrlBuilder.buildQueryUrl("/user/send_verification_code_4_register", params);
        // The parameters travel in the query string built above, so the body argument is null.
        // VerificationCallback2 receives this activity for both of its arguments.
        ApiRequest request = new ApiRequest(1, url, null,new VerificationCallback2(this, this));
        AppContext.getInstance().getRequestQueue().a(request);
    }

    /**
     * The checks run in this order, and only the first failing one shows a toast: empty mobile,
     * empty code field, a mobile that is not 1 followed by ten digits, then the agreement flag.
     * For example, 13800138000 passes the format check and 1380013800 fails it.
     */
    private void commitRegistration() {
        String mobile = mobileInput.getText().toString();
        String passWord = codeInput.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            showToast("手机号不能为空");
        } else if (TextUtils.isEmpty(passWord)) {
            showToast("密码不能为空");
        } else if (!Pattern.matches("1[0-9]{10}", mobile)) {
            showToast("手机格式不对");
        } else if (!agreementAccepted) {
            showToast("请同意用户协议");
        } else {
            // The one trimmed value from codeInput is sent as password, confirm_password and
            // verification_code alike.
            Map<String, Object> registerParams = new HashMap();
            registerParams.put("mobile", mobile);
            registerParams.put("password", passWord);
            registerParams.put("confirm_password", passWord);
            registerParams.put("verification_code", passWord);

            String registerUrl = ApiUrlBuilder.buildQueryUrl("/user/register", registerParams);
            ApiRequest registerRequest = new ApiRequest(1, registerUrl,null,new RegisterCallback2(this, this, passWord));
            AppContext.getInstance().getRequestQueue().a(registerRequest);
        }
    }

    //从短信内容中截取“：”与“。”之间的校验码
    @Override
    public void onSmsReceived(String sms) {
        // The match runs on the trimmed text, but the indices are taken on the original sms. For
        // the text x：1234。 the colon sits at index 1, so start is 2, and end is 6, giving 1234.
        if (Pattern.matches(verificationPattern, sms.trim())) {
            int start = sms.indexOf("：") + 1;
            int end = sms.indexOf("。");
            // If the first full stop comes before the first colon, substring throws. The catch
            // then leaves the field's text unchanged, although the colour change has already been
            // applied.
            try {
                codeInput.setTextColor(Color.BLACK);
                codeInput.setText(sms.substring(start, end));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessage(String message) {
    }

    /**
     * Clears the observer's listener, then undoes both registrations made in initData, so neither
     * SMS source calls back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        smsObserver.setListener(null);
        getContentResolver().unregisterContentObserver(smsObserver);
        unregisterReceiver(smsReceiver);
    }

    public static String EMPTY_TEXT = "";

    @Override
    public boolean isDefaultStyleEnabled() {
        return false;
    }

    @Override
    public void setupViews() {
        // The receiver and observer are only constructed here; initData registers them, and
        // onDestroy relies on that pairing.
        this.createTopBar().setTitle("注册账号").setShowBack(true);
        setLayout(R.layout.activity_registernew);
        useContentWrapper = false;
        this.mobileInput = (EditText)this.findViewById(R.id.rn_edit_usernameinput);
        this.codeInput = (EditText)this.findViewById(R.id.rn_text_verificationtext);
        this.sendCodeButton = (TextView)this.findViewById(R.id.rn_btn_sendverification);
        this.commitButton = (TextView)this.findViewById(R.id.rn_btn_commit);
        this.smsReceiver = new SmsReceiver();
        // Handler() binds to the looper of the thread running setupViews, so the observer's change
        // notifications are delivered on that thread.
        this.smsObserver = new SmsObserver(new Handler(), this);
        this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        this.userAgreementToggle = (ImageView)this.findViewById(R.id.ar_user_agreement_toggle);
        this.userAgreementText = (TextView)this.findViewById(R.id.ar_user_agreement);
    }

    @Override
    public void bindListeners() {
        this.sendCodeButton.setOnClickListener(this);
        this.commitButton.setOnClickListener(this);
        this.smsReceiver.setListener(this);
        this.userAgreementToggle.setOnClickListener(this);
        this.userAgreementText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        this.preferences = this.getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
        this.loginManager = AccessStore.getInstance(this);
        // 1000 is the highest priority Android accepts on an intent filter, so this receiver is
        // placed early among the receivers of the ordered SMS broadcast.
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(1000);
        this.registerReceiver(this.smsReceiver, filter);
        // Passing true for descendants means changes under any sub-URI of the SMS provider also
        // reach the observer.
        this.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, this.smsObserver);
        this.smsObserver.setListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id picks the action. Ids not
        // listed fall through and do nothing further.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rn_btn_sendverification:
                this.sendVerificationCode();
                break;
            case R.id.rn_btn_commit:
                this.commitRegistration();
                break;
            case R.id.ar_user_agreement_toggle:
                // Each tap flips agreementAccepted, and the background drawable shows the new
                // state, which commitRegistration checks last.
                if(this.agreementAccepted) {
                    v.setBackgroundResource(R.drawable.rememberpasswordicon1);
                    this.agreementAccepted = false;
                } else {
                    v.setBackgroundResource(R.drawable.rememberpasswordicon);
                    this.agreementAccepted = true;
                }
                break;
            case R.id.ar_user_agreement:
                Navigator.openUserAgreement((Context) this);
                return;
        }

    }
}
