/*
 * Holds one recommendation result: three string values, a self portrait image URL and a list of
 * Entity_Register_Recommend_Friend entries, each of which can carry its own list of introducers.
 * Fields start null, and nothing here parses or checks them.
 */
package com.norrevo.csyj.entity;

import java.util.List;

public class Entity_Register_Recommend {

	private String car_volumn;
	private String friend_contains_car;
	private String friend_volumn;

	private String self_portrait_image_url;

	/**
	 * The setter stores the caller's list and the getter returns that same reference, so a change
	 * made through either one shows up in both.
	 */
	private List<Entity_Register_Recommend_Friend> friends;

	public String getCar_volumn() {
		return car_volumn;
	}

	public String getFriend_contains_car() {
		return friend_contains_car;
	}

	public String getFriend_volumn() {
		return friend_volumn;
	}

	public List<Entity_Register_Recommend_Friend> getFriends() {
		return friends;
	}

	public String getSelf_portrait_image_url() {
		return self_portrait_image_url;
	}

	public void setCar_volumn(String car_volumn) {
		this.car_volumn = car_volumn;
	}

	public void setFriend_contains_car(String friend_contains_car) {
		this.friend_contains_car = friend_contains_car;
	}

	public void setFriend_volumn(String friend_volumn) {
		this.friend_volumn = friend_volumn;
	}

	public void setFriends(List<Entity_Register_Recommend_Friend> friends) {
		this.friends = friends;
	}

	public void setSelf_portrait_image_url(String self_portrait_image_url) {
		this.self_portrait_image_url = self_portrait_image_url;
	}

}
