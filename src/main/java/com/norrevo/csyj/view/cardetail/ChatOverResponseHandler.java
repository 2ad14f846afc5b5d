/*
 * Fills the message center when the chat room overview request returns. It parses the JSON array
 * into ChatOverItem objects, sorts them with ChatOverComparator, loads them into the fragment's
 * adapter and ends the pull-to-refresh state.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util.ChatOverComparator;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.List;

class ChatOverResponseHandler extends BaseJsonListener {
	final MessageCenterFragment fragment;

	ChatOverResponseHandler(MessageCenterFragment fragment, Context context){
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onDataString(String data) {// 返回消息中心行数据
		try {
			// The adapter is cleared before parsing, so a JsonSyntaxException leaves the list
			// empty and onRefreshComplete is never reached.
			fragment.adapter.clear();
			Gson gson = new Gson();
			// The fragment's chatOverItems field is pointed at the newly parsed list each time.
			fragment.chatOverItems = (List) gson.fromJson(data, new ChatOverItemListToken(this).getType());
			Collections.sort(fragment.chatOverItems, new ChatOverComparator());
			fragment.adapter.addAll(fragment.chatOverItems);
			fragment.messageList.onRefreshComplete();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean shouldShowDialog() {
		return false;
	}
}
