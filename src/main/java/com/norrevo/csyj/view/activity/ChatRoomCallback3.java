/*
 * Reads the chat room id from a JSON reply and opens the chat view for that room with the theme
 * given at construction.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONException;
import org.json.JSONObject;

class ChatRoomCallback3 extends BaseJsonListener {
	final Purchase_Details activity;
	final String theme;

	ChatRoomCallback3(Purchase_Details activity, Context context, String theme) {
		super(context);
		this.activity = activity;
		this.theme = theme;
	}

	@Override
	public void onDataString(String dataString) {
		try {
			JSONObject dataOb = new JSONObject(dataString);
			String roomId = dataOb.getString("chat_room_id");
			Navigator.openChatView(activity, roomId, theme);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
