/*
 * Gson type token carrying List<SystemMessageEntity>, so the message reply parses into a list; it
 * holds a reference to its callback.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.chat.SystemMessageEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SystemMessageListTypeToken extends TypeToken<List<SystemMessageEntity>> {
	final SystemMessageListCallback callback;

	SystemMessageListTypeToken(SystemMessageListCallback callback) {
		this.callback = callback;
	}
}
