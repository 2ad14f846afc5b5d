/*
 * Broadcast receiver that fills LoginNew's username and password fields from two string extras of
 * the received intent.
 */
package com.norrevo.csyj.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginPrefillReceiver extends BroadcastReceiver
{

    final LoginNew loginActivity;

    public LoginPrefillReceiver(LoginNew loginnew)
    {
        loginActivity = loginnew;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A missing extra yields null, which TextView.setText shows as an empty field. A null
        // intent leaves both fields unchanged.
        if (intent != null)
        {
            loginActivity.usernameInput.setText(intent.getStringExtra("\u7528\u6237\u540D"));
            loginActivity.passwordInput.setText(intent.getStringExtra("\u5BC6\u7801"));
        }
    }
}
