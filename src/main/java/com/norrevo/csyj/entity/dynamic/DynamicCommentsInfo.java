/*
 * One comment or reply inside a feed entry's detail: who spoke, who was answered, and the text.
 * toString writes these fields out as a JSON-style object.
 */
package com.norrevo.csyj.entity.dynamic;

//评论实体
public class DynamicCommentsInfo {
	String comment_id;//评论或回复的 ID
	String content;//评论内容
	String speaker_friend_id;//评论者 ID
	String speaker_friend_name;//评论者昵称
	String to_friend_id;//被回复者 ID
	String to_friend_name;//被回复者昵称
	
	
	public String getComment_id() {
		return comment_id;
	}
	public String getContent() {
		return content;
	}
	public String getSpeaker_friend_id() {
		return speaker_friend_id;
	}
	public String getSpeaker_friend_name() {
		return speaker_friend_name;
	}
	public String getTo_friend_id() {
		return to_friend_id;
	}
	public String getTo_friend_name() {
		return to_friend_name;
	}
	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setSpeaker_friend_id(String speaker_friend_id) {
		this.speaker_friend_id = speaker_friend_id;
	}
	public void setSpeaker_friend_name(String speaker_friend_name) {
		this.speaker_friend_name = speaker_friend_name;
	}
	public void setTo_friend_id(String to_friend_id) {
		this.to_friend_id = to_friend_id;
	}
	public void setTo_friend_name(String to_friend_name) {
		this.to_friend_name = to_friend_name;
	}

	/**
	 * Builds the text by plain concatenation. Keys are quoted, a null field becomes the quoted
	 * string "null", and values go in exactly as stored. Field order is fixed, with comment_id
	 * first and content last.
	 */
	@Override
	public String toString() {
		return "{" +
				" \"comment_id\":\"" + comment_id + '\"' +
				", \"speaker_friend_id\":\"" + speaker_friend_id + '\"' +
				", \"speaker_friend_name\":\"" + speaker_friend_name + '\"' +
				", \"to_friend_id\":\"" + to_friend_id + '\"' +
				", \"to_friend_name\":\"" + to_friend_name + '\"' +
				", \"content\":\"" + content + '\"' +
				"}";
	}

}
