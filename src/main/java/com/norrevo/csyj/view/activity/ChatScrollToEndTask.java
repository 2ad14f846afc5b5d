/*
 * Runnable posted by ChatHistoryCallback that selects the list row whose index equals the number
 * of history messages just loaded, e.g. 20 loaded selects row 20.
 */
package com.norrevo.csyj.view.activity;


class ChatScrollToEndTask implements Runnable {
    final ChatHistoryCallback callback;

    ChatScrollToEndTask(ChatHistoryCallback chathistorycallback) {
        callback = chathistorycallback;
    }

    @Override
    public void run() {
        callback.holder.view.listView.getRefreshableView().setSelection(callback.holder.view.chatMessages.getContents().size());
    }
}
