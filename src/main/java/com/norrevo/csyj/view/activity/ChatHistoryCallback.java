/*
 * Handles the older-history response requested by ChatRefreshListener. It parses a ChatMessageList
 * into ChatView.chatMessages, reverses its contents in place and passes them to the adapter's
 * addMessages. It then posts ChatScrollToEndTask to run after 100 ms.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.chat.ChatMessageList;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;

class ChatHistoryCallback extends BaseJsonListener {
    final ChatRefreshListener holder;

    ChatHistoryCallback(ChatRefreshListener chatrefreshlistener, Context context) {
        super(context);
        holder = chatrefreshlistener;
    }

    @Override
    public void b() {
        // Runs the base handling first, then completes the list's pull-to-refresh.
        super.b();
        holder.view.listView.onRefreshComplete();
    }

    @Override
    public void onDataString(String s) {
        try {
            Gson gson = new Gson();
            holder.view.chatMessages = gson.fromJson(s, ChatMessageList.class);
            // A null list, null contents or an empty list returns here without touching the
            // adapter.
            if (holder.view.chatMessages == null || holder.view.chatMessages.getContents() == null || holder.view.chatMessages.getContents().isEmpty()) {
                return;
            }
            // Reversed in place, so addMessages receives the server order backwards.
            Collections.reverse(holder.view.chatMessages.getContents());
            holder.view.adapter.addMessages(holder.view.chatMessages.getContents());
            // The delay lets the list take the new rows before the selection is set.
            holder.view.listView.postDelayed(new ChatScrollToEndTask(this), 100L);
        } catch (JsonSyntaxException jsonsyntaxexception) {
            jsonsyntaxexception.printStackTrace();
        }
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
