/*
 * Parses the raw JSON response of a chat-room request, reads its chat_room_id and opens the chat
 * view from DynamicListFragment with the title given at construction.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONException;
import org.json.JSONObject;

class ChatRoomCallback3 extends BaseJsonListener {
    final DynamicListFragment owner;
    final String title;

    ChatRoomCallback3(DynamicListFragment owner, Context c, String title) {
        super(c);
        this.owner = owner;
        this.title = title;
    }

    @Override
    public void onDataString(String resData) {
        try {
            JSONObject jsonObject = new JSONObject(resData);
            String chat_room_id = jsonObject.getString("chat_room_id");
            Navigator.openChatViewFromFragment(owner, chat_room_id, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
