/*
 * Reads the chat room id from the response text, shows it in a toast and opens the chat view for
 * that room under the car title given at construction.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天室监听器
 */
class ChatRoomCallback extends BaseJsonListener {

    final CarDetailFragment owner;
    final String carTitle;

    ChatRoomCallback(CarDetailFragment carDetailFragment, Context context, String s) {
        super(context);
        this.owner = carDetailFragment;
        this.carTitle = s;
    }

    @Override
    public void onDataString(String dataStr) {
        String chatRoomId = null;
        try {
            JSONObject jsonObject = new JSONObject(dataStr);
            // getString throws JSONException when the key is absent, which skips both the toast
            // and the navigation; the error is only printed.
            chatRoomId = jsonObject.getString("chat_room_id");
            Toast.makeText(owner.getActivity(), "聊天室创建成功!---聊天室id: " + chatRoomId, Toast.LENGTH_SHORT).show();
            Navigator.openChatView(owner.getActivity(), chatRoomId, carTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
