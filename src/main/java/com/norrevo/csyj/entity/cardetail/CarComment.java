/*
 * Plain holder for one car comment: the friend, car and at-friend ids, the content text and the
 * friend name, all strings.
 */
package com.norrevo.csyj.entity.cardetail;

public class CarComment {

	/**
	 * The fields are package-private, so classes in this package can read or write them without
	 * the accessors.
	 */
	String friend_id, car_id, at_friend_id, content, friend_name;

	public String getAt_friend_id() {
		return at_friend_id;
	}

	public String getCar_id() {
		return car_id;
	}

	public String getContent() {
		return content;
	}

	public String getFriend_id() {
		return friend_id;
	}

	public String getFriend_name() {
		return friend_name;
	}

	public void setAt_friend_id(String at_friend_id) {
		this.at_friend_id = at_friend_id;
	}

	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFriend_id(String friend_id) {
		this.friend_id = friend_id;
	}

	public void setFriend_name(String friend_name) {
		this.friend_name = friend_name;
	}
}
