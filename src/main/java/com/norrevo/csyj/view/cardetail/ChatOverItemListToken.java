/*
 * Gson type token for List<ChatOverItem>, letting ChatOverResponseHandler parse a JSON array into
 * typed chat room items.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.entity.chat.ChatOverItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ChatOverItemListToken extends TypeToken<List<ChatOverItem>> {
	final ChatOverResponseHandler owner;

	ChatOverItemListToken(ChatOverResponseHandler owner){
		super();
		this.owner = owner;
	}
}
