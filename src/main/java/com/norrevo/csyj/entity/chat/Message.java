/*
 * Represents one chat message: the sender's id, name and avatar, a content id, a timestamp t, and
 * a MessageContent holding the type code and payload. The constants are the type codes that
 * MessageContent and ChatOverItem branch on. For voice messages, setAudio writes an ExAudio into
 * the content as JSON, and getAudio rebuilds it from that JSON on first use and then caches it.
 */
package com.norrevo.csyj.entity.chat;

import com.norrevo.csyj.entity.attachment.ExAudio;
import com.google.gson.Gson;

import java.io.Serializable;

public class Message implements Serializable {
	public static final int MESSAGE_CONTENT_TYPE_NORMAL = 999;// 正常文字
	public static final int MESSAGE_CONTENT_TYPE_CAR = 99;// 车辆信息
	public static final int MESSAGE_CONTENT_TYPE_ASKBUY = 2;// 求购信息
	public static final int MESSAGE_CONTENT_TYPE_ENQUIRY = 3;// 询价信息
	public static final int MESSAGE_CONTENT_TYPE_TRANSMIT_CAR = 6;// 分销车源信息
	public static final int MESSAGE_CONTENT_TYPE_PICTURE = 888;// 图片信息
	public static final int MESSAGE_CONTENT_TYPE_VOICE = 777;// 语音信息

	private String friend_head_portrait_image_url;
	private String friend_name;
	private int friend_id;
	private String content_id;
	private String relationship;// 此人和用户本人的关系
	private MessageContent content;
	private Long t;

	private ExAudio audio;

	public Message() {

	}

	/**
	 * Leaves friend_name, content_id and relationship unset. Unless the type is 999,
	 * MessageContent parses content as JSON.
	 */
	public Message(String friend_head_portrait_image_url, int chat_content_type, String content, Long t, int friend_id) {
		this.content = new MessageContent(chat_content_type, content);
		this.friend_id = friend_id;
		this.t = t;
		this.friend_head_portrait_image_url = friend_head_portrait_image_url;
	}

	public ExAudio getAudio() {
		// Built only once, so later calls return the cached object even if setContent has since
		// replaced the content.
		if(null == audio) {
			audio = new ExAudio();
			// The payload must be a JSON object with seconds, url and name members; a missing
			// member or a non-object payload throws here.
			String seconds = content.getData().getAsJsonObject().get("seconds").getAsString();
			String url = content.getData().getAsJsonObject().get("url").getAsString();
			String name = content.getData().getAsJsonObject().get("name").getAsString();
			audio.setName(name);
			audio.setUrl(url);
			String realSeconds = seconds;
			// Cuts at the first dot to drop any fraction: "12.6" becomes "12" and a length of 12.
			// Non-numeric text makes Long.valueOf throw NumberFormatException.
			if(seconds.contains(".")) {
				realSeconds = seconds.substring(0, seconds.indexOf("."));
			}
			audio.setLength(Long.valueOf(realSeconds));
		}
		return audio;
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

	public Long getT() {
		return t;
	}

	public void setAudio(ExAudio audio) {
		this.audio = audio;
		// Replaces content with a voice-type content holding the Gson JSON of the audio, keeping
		// the two in step. getAudio can read that JSON back only if it carries seconds, url and
		// name.
		this.content = new MessageContent(MESSAGE_CONTENT_TYPE_VOICE, new Gson().toJson(audio));
	}

	public void setContent(MessageContent content) {
		this.content = content;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public void setFriend_head_portrait_image_url(String friend_head_portrait_image_url) {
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

	public void setT(Long t) {
		this.t = t;
	}

}
