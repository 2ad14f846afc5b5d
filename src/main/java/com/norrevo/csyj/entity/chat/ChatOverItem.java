/*
 * Summarizes one chat room for a conversation list: its id, name, theme type and image, who spoke
 * last and when, the last content, and unread state. Identity rests only on chat_room_id, because
 * equals and hashCode ignore every other field. Two summaries of the same room are therefore equal
 * even when their last message or unread count differ, so collections can find and replace a
 * room's entry. messageToOverItem overwrites the last-message fields from a Message in place, and
 * setUnread_count raises the unread count by one per call.
 */
package com.norrevo.csyj.entity.chat;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class ChatOverItem implements Serializable {
	private String chat_room_id;// 聊天室的ID
	private String chat_room_theme_type;// 聊天室主题的类型
	private String chat_room_name;// 聊天室主题名
	private long last_speak_datetime;// 最后一条消息的时间戳
	private int last_speaker_id;// 最后一条消息的说话人的ID
	private String last_speaker_name;// 最后一条消息的说话人的姓名
	/**
	 * Starts as an empty string rather than null, so it is null only if a caller sets null
	 * explicitly.
	 */
	private String relationship = "";// 该用户本人与此聊天室内其他所有成员的关系
	private String is_single;// 是否是单方面聊天（true,false）
	private int last_content_type;// 最后一条聊天内容的数据类型
	/**
	 * messageToOverItem does not touch this field, which changes only through setLast_content.
	 */
	private JsonElement last_content;// 最后一条聊天内容
	private String last_content_;// 最后一条文字消息内容，非文字消息为空串
	private String is_contains_unread;// 是否包含未读消息（true,false）
	/**
	 * Either increased one step at a time by setUnread_count or replaced outright by
	 * setUnread_volume.
	 */
	private int unread_volume;// 聊天室未读消息数目
	private String chat_room_img_url;// 聊天室头像

	public ChatOverItem(){

	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChatOverItem chatOverItem = (ChatOverItem) obj;
		// A null room id equals only another null room id; this check also keeps the equals call
		// below from throwing NullPointerException.
		if (getChat_room_id() == null) {
			return chatOverItem.getChat_room_id() == null;
		}
		if (!getChat_room_id().equals(chatOverItem.getChat_room_id())) {
			return false;
		}
		return true;
	}

	public String getChat_room_id() {
		return chat_room_id;
	}

	public String getChat_room_img_url() {
		return chat_room_img_url;
	}

	public String getChat_room_name() {
		return chat_room_name;
	}

	public String getChat_room_theme_type() {
		return chat_room_theme_type;
	}

	public String getIs_contains_unread() {
		return is_contains_unread;
	}

	public String getIs_single() {
		return is_single;
	}

	public JsonElement getLast_content() {
		return last_content;
	}

	public String getLast_content_() {
		return last_content_;
	}

	public int getLast_content_type() {
		return last_content_type;
	}

	public long getLast_speak_datetime() {
		return last_speak_datetime;
	}

	public int getLast_speaker_id() {
		return last_speaker_id;
	}

	public String getLast_speaker_name() {
		return last_speaker_name;
	}

	public String getRelationship() {
		return relationship;
	}

	public int getUnread_volume() {
		return unread_volume;
	}

	@Override
	public int hashCode() {
		// Hashes only chat_room_id, matching equals so that equal items share a hash. The added 31
		// just offsets the value: a null id gives 0 + 31 = 31, and an id whose String hash is 5
		// gives 36.
		int result = getChat_room_id() == null ? 0 : getChat_room_id()
				.hashCode();
		result = 31 + result;
		return result;
	}

	/**
	 * 将消息体转变为item对象
	 */
	public ChatOverItem messageToOverItem(Message message) {
		// Only plain text (type 999) is copied as text with getAsString; every other type, such as
		// pictures (888) or voice (777), gets an empty string. The message and its content must be
		// non-null.
		if (message.getContent().getChat_content_type() == Message.MESSAGE_CONTENT_TYPE_NORMAL) {
			this.last_content_ = message.getContent().getData().getAsString();
		} else {
			this.last_content_ = "";
		}
		this.last_speaker_name = message.getFriend_name();
		this.last_speaker_id = message.getFriend_id();
		this.last_content_type = message.getContent().getChat_content_type();
		// getT returns a Long that is unboxed here, so a message with a null timestamp throws
		// NullPointerException at this point.
		this.last_speak_datetime = message.getT();
		// Returns this same instance after mutating it, so calls can be chained; no new item is
		// created.
		return this;
	}

	public void setChat_room_id(String chat_room_id) {
		this.chat_room_id = chat_room_id;
	}

	public void setChat_room_img_url(String chat_room_img_url) {
		this.chat_room_img_url = chat_room_img_url;
	}

	public void setChat_room_name(String chat_room_name) {
		this.chat_room_name = chat_room_name;
	}

	public void setChat_room_theme_type(String chat_room_theme_type) {
		this.chat_room_theme_type = chat_room_theme_type;
	}

	public void setIs_contains_unread(String is_contains_unread) {
		this.is_contains_unread = is_contains_unread;
	}

	public void setIs_single(String is_single) {
		this.is_single = is_single;
	}

	public void setLast_content(JsonElement last_content) {
		this.last_content = last_content;
	}

	public void setLast_content_(String last_content_) {
		this.last_content_ = last_content_;
	}

	public void setLast_content_type(int last_content_type) {
		this.last_content_type = last_content_type;
	}

	public void setLast_speak_datetime(long last_speak_datetime) {
		this.last_speak_datetime = last_speak_datetime;
	}

	public void setLast_speaker_id(int last_speaker_id) {
		this.last_speaker_id = last_speaker_id;
	}

	public void setLast_speaker_name(String last_speaker_name) {
		this.last_speaker_name = last_speaker_name;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	/**
	 * Takes no argument and adds one on each call, so three calls starting from 0 leave
	 * unread_volume at 3.
	 */
	public void setUnread_count() {
		this.unread_volume++;
	}

	public void setUnread_volume(int unread_volume) {
		this.unread_volume = unread_volume;
	}

	@Override
	public String toString() {
		// Quotes string fields in single quotes and prints numbers bare. last_content is also
		// printed unquoted, as the JSON text from the JsonElement's toString.
		final StringBuffer sb = new StringBuffer("ChatOverItem{");
		sb.append("chat_room_id='").append(chat_room_id).append('\'');
		sb.append(", chat_room_theme_type='").append(chat_room_theme_type)
				.append('\'');
		sb.append(", chat_room_name='").append(chat_room_name).append('\'');
		sb.append(", last_speak_datetime=").append(last_speak_datetime);
		sb.append(", last_speaker_id=").append(last_speaker_id);
		sb.append(", last_speaker_name='").append(last_speaker_name).append('\'');
		sb.append(", is_single='").append(is_single).append('\'');
		sb.append(", relationship='").append(relationship).append('\'');
		sb.append(", last_content_type=").append(last_content_type);
		sb.append(", last_content=").append(last_content);
		sb.append(", last_content_='").append(last_content_).append('\'');
		sb.append(", is_contains_unread='").append(is_contains_unread)
				.append('\'');
		sb.append(", unread_volume=").append(unread_volume);
		sb.append(", chat_room_img_url='").append(chat_room_img_url)
				.append('\'');
		sb.append('}');
		return sb.toString();
	}
}
