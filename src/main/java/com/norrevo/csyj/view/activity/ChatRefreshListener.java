/*
 * Loads older chat history on pull-to-refresh. The timestamp from getT of the first adapter item
 * is the threshold, and each loaded item with that same timestamp is collected so its content ids
 * can be sent as exclusions. The request to /chat/list_history is answered by ChatHistoryCallback,
 * whose b override completes the refresh.
 */
package com.norrevo.csyj.view.activity;

import android.widget.ListView;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.chat.Message;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util2.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChatRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    final ChatView view;

    ChatRefreshListener(ChatView view1) {
        view = view1;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> ptrbase) {
        // With an empty adapter no request is sent. Only onRefreshComplete is called on the list.
        if (view.adapter.getCount() <= 0) {
            view.listView.onRefreshComplete();
        } else {
            Message message = view.adapter.getItem(0);
            List list = new ArrayList();
            // Compares every row with the first one, which matches itself; rows with t values A,
            // A, B collect the first two, whose content ids go into exclude_ids.
            for (int i = 0; i < view.adapter.getCount(); i++) {
                if (message.getT().equals(view.adapter.getItem(i).getT())) {
                    list.add(view.adapter.getItem(i));
                }
            }

            Map<String, Object> map = new HashMap<>();
            map.put("chat_room_id", view.chatRoomId);
            map.put("chat_root_theme_type", Integer.valueOf(10));
            map.put("threshold_datetime", message.getT());
            // Joins the results of getContent_id over the collected messages.
            map.put("exclude_ids", AppUtils.joinMethodResults(Message.class, list, "getContent_id"));
            // First argument 0 and a null body; the refresh stays open until ChatHistoryCallback
            // finishes.
            ApiRequest apirequest = new ApiRequest(0, ApiUrlBuilder.buildUrlWithParams("/chat/list_history", map), null, new ChatHistoryCallback(this, view));
            AppContext.getInstance().getRequestQueue().a(apirequest);
        }
    }
}
