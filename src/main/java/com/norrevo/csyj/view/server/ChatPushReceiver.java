/*
 * Picks chat messages out of the shared push broadcast and sends them on to whoever listens for
 * that chat room. The room id is read from the inner "push_data" string, and the re-broadcast
 * carries that string alone.
 */
package com.norrevo.csyj.view.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;

import org.json.JSONObject;

class ChatPushReceiver extends BroadcastReceiver {
	final ChatPushListenerServer server;

	ChatPushReceiver(ChatPushListenerServer server) {
		super();
		this.server = server;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.norrevo.csyj.MESSAGE")) {
			try {
				String push_data = intent.getStringExtra("data");
				JSONObject json = new JSONObject(push_data);
				// optString returns an empty string, not null, when "push_data" is absent.
				String push_data_string = json.optString("push_data");
				Object chat_room_id = AppUtils.getJsonValue(push_data_string,
						"chat_room_id");
				if (null != chat_room_id) {
					LogUtil.error("聊天,推送接受信息：" + push_data);
					// The action gets the room id appended. For example, chat_room_id 42 gives
					// "com.norrevo.csyj.MESSAGE_chat_id_42", so only receivers registered for that
					// room see it.
					Intent i = new Intent(String.format(
							"com.norrevo.csyj.MESSAGE_chat_id_%s", AppUtils
									.getJsonValue(json.optString("push_data"),
											"chat_room_id"))
							.toString());
					i.putExtra("data", json.optString("push_data"));
					context.sendBroadcast(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
