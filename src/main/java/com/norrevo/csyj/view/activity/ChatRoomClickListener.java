/*
 * Starts a chat about the current demand. It sends a create-room request that names the demand's
 * poster as the friend, but only when the poster is not the logged-in user.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.base.AppContext;

import java.util.HashMap;
import java.util.Map;

class ChatRoomClickListener implements View.OnClickListener {
	final Purchase_Details activity;

	ChatRoomClickListener(Purchase_Details activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		// Returns with no request when the poster is the logged-in user.
		if (activity.begBuyInfo.getFriend_id().equals(
				AppContext.getInstance().getAccessStore().getUser().getUser_id())) {
			return;
		}

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("friend_ids", activity.begBuyInfo.getFriend_id());
		params.put("chat_room_theme_type", "2");
		params.put("object_id", activity.detailInfo.getDemand_id());
		params.put("object_type", "2");
		// The request goes through the activity's sendTransmitRequest, with "2" as its last
		// argument.
		activity.sendTransmitRequest("/chat/create_chat_room", params,"2");
	}

}
