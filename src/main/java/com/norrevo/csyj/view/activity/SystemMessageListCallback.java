/*
 * Replaces the SystemMessageActivity's messages with the parsed reply and refreshes its adapter.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.chat.SystemMessageEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

import java.util.List;

class SystemMessageListCallback extends BaseJsonListener {
	final SystemMessageActivity activity;

	SystemMessageListCallback(SystemMessageActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onDataString(String data) {
		// Cleared before parsing, so a null parse result leaves the list empty, and the adapter is
		// still told to redraw.
		activity.messages.clear();
		Gson gson = new Gson();
		List<SystemMessageEntity> msgList = gson.fromJson(data, new SystemMessageListTypeToken(this).getType());
		if (msgList != null) {
			activity.messages.addAll(msgList);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
