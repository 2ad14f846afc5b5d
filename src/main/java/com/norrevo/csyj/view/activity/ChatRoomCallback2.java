/*
 * Reads the chat_room_id string from a JSON response and opens the chat view for the enquiry
 * screen with that id and the room name given at construction.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONException;
import org.json.JSONObject;

class ChatRoomCallback2 extends BaseJsonListener {
	final String roomName;
	final EnquiryDetails details;

	ChatRoomCallback2(EnquiryDetails details, Context context, String roomName) {
		super(context);
		this.details = details;
		this.roomName = roomName;
	}

	@Override
	public void onDataString(String dataString) {
		String roomId = null;
		try {
			JSONObject jsonObject = new JSONObject(dataString);
			roomId = jsonObject.getString("chat_room_id");
			Navigator.openChatView(details, roomId, roomName);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
