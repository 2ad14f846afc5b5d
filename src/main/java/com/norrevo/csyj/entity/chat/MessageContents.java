/*
 * Mirrors Message with the same sender fields and MessageContent, but stores the timestamp t as a
 * String and has neither audio support nor a no-argument constructor. The constructor builds the
 * MessageContent from a type code and a raw string, so non-text types need content that Gson can
 * parse. friend_name, content_id and relationship start as null and are filled only through their
 * setters.
 */
package com.norrevo.csyj.entity.chat;

import java.io.Serializable;

public class MessageContents implements Serializable {
	private String friend_head_portrait_image_url;
	private String friend_name;
	private int friend_id;
	private String content_id;
	private String relationship;// 此人和用户本人的关系
	private MessageContent content;
	private String t;

	public MessageContents(String friend_head_portrait_image_url,
			int chat_content_type, String content, String t, int friend_id) {
		this.content = new MessageContent(chat_content_type, content);
		this.friend_id = friend_id;
		// Stored as given, without parsing into a number, so any text is accepted.
		this.t = t;
		this.friend_head_portrait_image_url = friend_head_portrait_image_url;
	}

	public MessageContent getContent() {
		return content;
	}

	public String getContent_id() {
		return content_id;
	}

	public String getFriend_head_portrait_image_url() {
		return friend_head_portrait_image_url;
	}

	public int getFriend_id() {
		return friend_id;
	}

	public String getFriend_name() {
		return friend_name;
	}

	public String getRelationship() {
		return relationship;
	}

	public String getT() {
		return t;
	}

	public void setContent(MessageContent content) {
		this.content = content;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public void setFriend_head_portrait_image_url(
			String friend_head_portrait_image_url) {
		this.friend_head_portrait_image_url = friend_head_portrait_image_url;
	}

	public void setFriend_id(int friend_id) {
		this.friend_id = friend_id;
	}

	public void setFriend_name(String friend_name) {
		this.friend_name = friend_name;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public void setT(String t) {
		this.t = t;
	}

}
