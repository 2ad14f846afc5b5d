package com.norrevo.csyj.entity.dynamic;

import java.io.Serializable;

/**
 * One element of share_friend (转发的好友). The field names must match the JSON keys.
 */
public class DynamicTransmitInfo implements Serializable {
	private String friend_id;
	private String friend_name;

	public String getFriend_id() {
		return friend_id;
	}

	public String getFriend_name() {
		return friend_name;
	}

	public void setFriend_id(String friend_id) {
		this.friend_id = friend_id;
	}

	public void setFriend_name(String friend_name) {
		this.friend_name = friend_name;
	}
}
