/*
 * Holds one message: content, sender, read flag, send time and id, all kept as strings that start
 * null.
 */
package com.norrevo.csyj.entity;

import java.io.Serializable;

/**
 * The class is Serializable and has only String fields. It declares no serialVersionUID, so the
 * JVM derives one from the class shape, and adding or removing fields makes copies serialized
 * earlier unreadable.
 */
public class MessageItemEntity implements Serializable{
	private String content;
	private String sender;
	private String is_read;
	private String send_time;
	private String message_id;

	public String getContent() {
		return content;
	}

	public String getIs_read() {
		return is_read;
	}

	public String getMessage_id() {
		return message_id;
	}

	public String getSend_time() {
		return send_time;
	}

	public String getSender() {
		return sender;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

}
