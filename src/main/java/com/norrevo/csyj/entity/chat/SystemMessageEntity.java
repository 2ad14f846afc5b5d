/*
 * Holds one system notice: its type, summary, sender, send time and id, plus a read flag kept as
 * an int. Every value is stored and returned unchanged, and send_time stays a String, so no date
 * parsing or ordering happens here.
 */
package com.norrevo.csyj.entity.chat;

import java.io.Serializable;

public class SystemMessageEntity  implements Serializable {
	private String message_type;
	private String summary;
	private int is_read;
	private String send_time;
	private String sender;
	private int message_id;
	public int getIs_read() {
		return is_read;
	}
	public int getMessage_id() {
		return message_id;
	}
	public String getMessage_type() {
		return message_type;
	}
	public String getSend_time() {
		return send_time;
	}
	public String getSender() {
		return sender;
	}
	public String getSummary() {
		return summary;
	}
	public void setIs_read(int is_read) {
		this.is_read = is_read;
	}
	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}
	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}
	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}

}
