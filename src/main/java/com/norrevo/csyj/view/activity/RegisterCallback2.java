/*
 * Completes registration in RegisterNew once the server answer is parsed. Message queue settings
 * from the response are run through AppUtils.signAuthInfo and written back, the access secret
 * given at construction is attached, and the result becomes the login manager's access info. It
 * then starts MqConnector. Only if that succeeds does it store preferences, open the main screen
 * and close both the login and register screens. Server error codes arrive in handleErrorCode and
 * become toasts.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.SharedPreferences;


import com.norrevo.csyj.entity.AccessInfo;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.data.MqConnector;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.DefaultRabbitMQConf;
import com.norrevo.csyj.util2.RabbitMQConf;
import com.testin.agent.TestinAgent;

import java.io.IOException;
import java.util.regex.Pattern;

class RegisterCallback2 extends BaseJsonListener<AccessInfo> {

    final RegisterNew outerActivity;
    /**
     * Secret supplied by RegisterNew; it is set on the access info before the access info is
     * stored.
     */
    final String accessSecret;

    RegisterCallback2(RegisterNew outerActivity, Context ctx, String accessSecret) {
        super(ctx);
        this.outerActivity = outerActivity;
        this.accessSecret = accessSecret;
    }

    public void onRegistered(AccessInfo accessInfo) {
        super.onObjectParsed(accessInfo);
        // Every queue setting is copied into a DefaultRabbitMQConf and passed through
        // signAuthInfo, and each returned value replaces the original. If anything throws, such as
        // a null settings object, the values not yet replaced keep their originals.
        try {
            DefaultRabbitMQConf conf = new DefaultRabbitMQConf();
            conf.setRmqPort(accessInfo.getRmq_settings().getPort());
            conf.setQueueName(accessInfo.getRmq_settings().getQueue());
            conf.setRmqIp(accessInfo.getRmq_settings().getIp());
            conf.setRmqPassword(accessInfo.getRmq_settings().getPassword());
            conf.setRmqUser(accessInfo.getRmq_settings().getUser());
            conf.setVhost(accessInfo.getRmq_settings().getVhost());


            RabbitMQConf conf2 = AppUtils.signAuthInfo(conf);

            accessInfo.getRmq_settings().setPort(conf2.getRmqPort());
            accessInfo.getRmq_settings().setIp(conf2.getRmqIp());
            accessInfo.getRmq_settings().setPassword(conf2.getRmqPassword());
            accessInfo.getRmq_settings().setQueue(conf2.getQueueName());
            accessInfo.getRmq_settings().setUser(conf2.getRmqUser());
            accessInfo.getRmq_settings().setVhost(conf2.getVhost());


        } catch (Exception e) {
            e.printStackTrace();
        }

        accessInfo.setAccessSecret(accessSecret);
        outerActivity.loginManager.setAccessInfo(accessInfo);
        // Reports the user name to the Testin agent, read back from the login manager after
        // setAccessInfo.
        TestinAgent.setUserInfo(outerActivity.loginManager.getAccessInfo()
                .getUser_name());
        try {
            // If start throws IOException, the failure toast is shown and the user stays on the
            // register screen; none of the steps below run.
            MqConnector.start(outerActivity.getApplicationContext());
            outerActivity.showToast("注册成功");
            Navigator.openMain(outerActivity);
            SharedPreferences.Editor editor = outerActivity.preferences.edit();
            /**是否是首次启动**/
            editor.putInt("isfrist", 1);
            // Keeps the text of codeInput under the PASSWORD key; commit writes synchronously.
            editor.putString("PASSWORD", outerActivity.codeInput.getText().toString());
            editor.commit();
            // LoginNew.instance is a static reference to an open login screen; it is closed along
            // with this one.
            if (LoginNew.instance != null) {
                LoginNew.instance.finish();
            }
            outerActivity.finish();

        } catch (IOException e) {
            e.printStackTrace();
            outerActivity.showToast("注册失败,请稍后重试");
        }
    }

    @Override
    public void onObjectParsed(AccessInfo object) {
        this.onRegistered(object);

    }

    @Override
    public void handleErrorCode(String errCode) {
        super.handleErrorCode(errCode);
        if (errCode == null) {
            outerActivity.showToast("注册失败,请稍后重试");
            return;
        }
        if (Pattern.matches("[0-9]+", errCode)) {
            switch (Integer.valueOf(errCode)) {
                case 1117:
                    outerActivity.showToast("用户已存在");
                    break;
                case 1119:
                    outerActivity.showToast("验证码发送请求太频繁");
                    break;

                case 1121:
                    outerActivity.showToast("手机号格式错误");
                    break;
                case 1122:
                    outerActivity.showToast("验证码错误");
                    break;
                case 1123:
                    outerActivity.showToast("验证码发送失败");
                    break;
                default:
                    break;
            }
        } else {
            outerActivity.showToast("注册失败,请稍后重试");
        }


    }
}
