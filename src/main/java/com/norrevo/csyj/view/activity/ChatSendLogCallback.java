/*
 * Listener for the chat send response that only writes an error-level log line when data arrives
 * and returns false from shouldShowDialog.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.util.Log;

import com.norrevo.csyj.util2.BaseJsonListener;

class ChatSendLogCallback extends BaseJsonListener
{
    final ChatView view;

    ChatSendLogCallback(ChatView chatView, Context context)
    {
        super(context);
        view = chatView;
    }

    @Override
    public void onDataString(String s)
    {
        Log.e("dev...log...chat", "\u6D88\u606F\u53D1\u9001\u6210\u529F");
    }

    @Override
    public boolean shouldShowDialog()
    {
        return false;
    }
}
