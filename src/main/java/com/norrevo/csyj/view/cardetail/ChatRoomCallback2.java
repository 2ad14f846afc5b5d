/*
 * Handles the reply to a chat-room creation request sent from SellerInfoFragment. It reads
 * "chat_room_id" from the JSON text, shows a short toast containing that id, and opens the chat
 * view from the owning fragment with the room type it was given at construction. If the JSON is
 * malformed or the key is missing, the exception is only printed, so no toast or chat view
 * appears.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONException;
import org.json.JSONObject;

class ChatRoomCallback2 extends BaseJsonListener {
    final SellerInfoFragment owner;
    final String roomType;

    ChatRoomCallback2(SellerInfoFragment paramSellerInfoFragment, Context paramFragmentActivity, String paramString) {
        super(paramFragmentActivity);
        this.owner = paramSellerInfoFragment;
        this.roomType = paramString;
    }

    @Override
    public void onDataString(String paramString) {
        try {
            String str = new JSONObject(paramString).getString("chat_room_id");
            Toast.makeText(this.owner.getActivity(), "聊天室创建成功!---聊天室id: " + str, Toast.LENGTH_SHORT).show();
            Navigator.openChatViewFromFragment(this.owner, str, this.roomType);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }
}
