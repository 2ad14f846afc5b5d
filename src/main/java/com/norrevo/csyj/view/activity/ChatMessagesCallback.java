/*
 * Parses the initial chat message list into ChatView.chatMessages, adds all of its contents to the
 * adapter and selects the last row.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.chat.ChatMessageList;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class ChatMessagesCallback extends BaseJsonListener {
    final ChatView view;

    ChatMessagesCallback(ChatView chatView, Context context) {
        super(context);
        view = chatView;
    }

    @Override
    public void onDataString(String s) {
        try {
            Gson gson = new Gson();
            view.chatMessages = gson.fromJson(s, ChatMessageList.class);
            // Returns early only on a null list or null contents; an empty list still reaches
            // addAll.
            if (view.chatMessages == null || view.chatMessages.getContents() == null) {
                return;
            }
            view.adapter.addAll(view.chatMessages.getContents());
            // Index count minus one; with 12 rows, position 11 is selected.
            view.listView.getRefreshableView().setSelection(view.adapter.getCount() - 1);
        } catch (JsonSyntaxException jsonsyntaxexception) {
            // If parsing throws, the assignment to chatMessages never happens.
            jsonsyntaxexception.printStackTrace();
        }
    }
}
