/*
 * Broadcast receiver that passes the intent's "data" string extra to ChatView.logMq, which gets
 * null if the extra is missing.
 */
package com.norrevo.csyj.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChatDataReceiver extends BroadcastReceiver
{
    final ChatView view;

    ChatDataReceiver(ChatView chatView)
    {
        super();
        view = chatView;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        view.logMq(intent.getStringExtra("data"));
    }
}
