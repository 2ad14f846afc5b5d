/*
 * Describes one recommended friend: id, relationship text, image URL, name, mobile, a car_volume
 * string and a list of Entity_Register_Recommend_Friend_Introducer records. All of it is plain
 * state set through setters, and toString gives a one-line dump for logging.
 */
package com.norrevo.csyj.entity;

import java.util.List;

public class Entity_Register_Recommend_Friend {

	/**
	 * Each string field is wrapped in single quotes, and a null one is printed as the word null.
	 * For example, with only friend_id set to "7", the text starts
	 * Entity_Register_Recommend_Friend{friend_id='7', releationship='null'. The introducer list is
	 * printed unquoted through List.toString, which calls each introducer's own toString. That
	 * class has no override, so its entries appear as class name plus hash.
	 */
	@Override
	public String toString() {
		return "Entity_Register_Recommend_Friend{" +
				"friend_id='" + friend_id + '\'' +
				", releationship='" + releationship + '\'' +
				", head_portrait_image_url='" + head_portrait_image_url + '\'' +
				", friend_name='" + friend_name + '\'' +
				", friend_mobile='" + friend_mobile + '\'' +
				", car_volume='" + car_volume + '\'' +
				", introducer=" + introducer +
				'}';
	}

	private String friend_id;
	private String releationship;

	private String head_portrait_image_url;
	private String friend_name;
	private String friend_mobile;
	private String car_volume;

	private List<Entity_Register_Recommend_Friend_Introducer> introducer;

	public String getCar_volume() {
		return car_volume;
	}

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

	public List<Entity_Register_Recommend_Friend_Introducer> getIntroducer() {
		return introducer;
	}

	public String getReleationship() {
		return releationship;
	}

	public void setCar_volume(String car_volume) {
		this.car_volume = car_volume;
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

	public void setIntroducer(
			List<Entity_Register_Recommend_Friend_Introducer> introducer) {
		this.introducer = introducer;
	}

	public void setReleationship(String releationship) {
		this.releationship = releationship;
	}

}
