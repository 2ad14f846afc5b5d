/*
 * A holder for a push notice whose payload stays raw JSON until someone reads it.
 */
package com.norrevo.csyj.entity;

import com.google.gson.JsonElement;

/**
 * 推送数据的类
 * 
 */
public class PushContent {

	String is_push;// 是否有推送的数据
	String push_event_type;// 事件类型
	/**
	 * This is a Gson JsonElement rather than a typed object, so a reader must convert it to the
	 * right type itself, for example after checking push_event_type.
	 */
	JsonElement push_data;


	public String getIs_push() {
		return is_push;
	}


	public JsonElement getPush_data() {
		return push_data;
	}

	public String getPush_event_type() {
		return push_event_type;
	}

	public void setIs_push(String is_push) {
		this.is_push = is_push;
	}

	public void setPush_data(JsonElement push_data) {
		this.push_data = push_data;
	}

	public void setPush_event_type(String push_event_type) {
		this.push_event_type = push_event_type;
	}

}
