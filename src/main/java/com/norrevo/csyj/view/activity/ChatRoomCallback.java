/*
 * Handles the reply to a chat-room creation request: it reads chat_room_id from the JSON, shows it
 * in a toast on the detail screen and opens the chat view with the room theme given at
 * construction.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONException;
import org.json.JSONObject;

class ChatRoomCallback extends BaseJsonListener {

	final DynamicPushMessageDetail detail;
	final String roomTheme;

	ChatRoomCallback(DynamicPushMessageDetail dynamicpushmessagedetail,
			Context context, String s) {
		super(context);
		detail = dynamicpushmessagedetail;
		roomTheme = s;
	}

	public void onDataString(String string) {
		try {
			// The parameter is reused to hold the room id; if the text is not JSON or lacks the
			// key, the JSONException is printed and neither the toast nor navigation happens.
			string = (new JSONObject(string)).getString("chat_room_id");
			detail.showToast((new StringBuilder())
					.append("\u804A\u5929\u5BA4\u521B\u5EFA\u6210\u529F!---\u804A\u5929\u5BA4id: ")
					.append(string).toString());
			Navigator.openChatView(detail, string, roomTheme);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
