/*
 * Receives broadcasts for Main. For the com.norrevo.csyj.MESSAGE action only, it logs a marker and
 * passes the intent's data extra to Main.logMq.
 */
package com.norrevo.csyj.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.LogUtil;

class MessageReceiver extends BroadcastReceiver
{

    final Main mainActivity;

    MessageReceiver(Main main)
    {
        super();
        mainActivity = main;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals("com.norrevo.csyj.MESSAGE"))
        {
            LogUtil.debug("MQ::");
            mainActivity.logMq(intent.getStringExtra("data"));
        }
    }
}
