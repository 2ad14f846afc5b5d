/*
 * Holds one introducer attached to a recommended friend: id, image URL, name and mobile, as
 * unchecked strings that stay null until set. It has no toString of its own, so when a friend's
 * toString prints its introducer list, these entries show in the default Object form.
 */
package com.norrevo.csyj.entity;

public class Entity_Register_Recommend_Friend_Introducer {

	private String friend_id;

	private String head_portrait_image_url;
	private String friend_name;
	private String friend_mobile;

	public String getFriend_id() {
		return friend_id;
	}
	public String getFriend_mobile() {
		return friend_mobile;
	}

	public String getFriend_name() {
		return friend_name;
	}

	public String getHead_portrait_image_url() {
		return head_portrait_image_url;
	}

	public void setFriend_id(String friend_id) {
		this.friend_id = friend_id;
	}
	public void setFriend_mobile(String friend_mobile) {
		this.friend_mobile = friend_mobile;
	}

	public void setFriend_name(String friend_name) {
		this.friend_name = friend_name;
	}

	public void setHead_portrait_image_url(String head_portrait_image_url) {
		this.head_portrait_image_url = head_portrait_image_url;
	}

}
