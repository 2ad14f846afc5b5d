/*
 * Holds a ChatView; its a(JSONObject) override does nothing more when err_no is 0, which optInt
 * also returns when the key is absent.
 */
package com.norrevo.csyj.view.activity;

import org.json.JSONObject;

class ChatResponseCallback extends com.netroid.q<JSONObject>
{
    final ChatView view;

    ChatResponseCallback(ChatView chatView)
    {
        super();
        view = chatView;
    }

    @Override
    public void a(JSONObject jsonobject)
    {
        if (jsonobject.optInt("err_no") == 0)
        {
        }
    }
}
