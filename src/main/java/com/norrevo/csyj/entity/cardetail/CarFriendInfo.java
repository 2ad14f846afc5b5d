/*
 * Data holder for a friend shown with a car: identity, avatar, praise state and count,
 * relationship, friend-network sizes, score and merchant details, plus a list of mobile numbers.
 * Each value is stored and returned as given.
 */
package com.norrevo.csyj.entity.cardetail;

import java.util.List;

public class CarFriendInfo {

	/**
	 * All scalar fields are strings, including the sizes, score and praise count, so they need
	 * parsing before use as numbers. They are package-private and can be set from within the
	 * package without the setters.
	 */
	String friend_id,friend_name,praised_times,is_praised,head_portrait_image_url,relationship,direct_friend_size,
		bis_friend_size,score,merchant_id,merchant_address,merchant_name;
	
	/**
	 * A list, so one friend can have several numbers. It stays null until setMobile runs.
	 */
	List<String> mobile;

	public String getBis_friend_size() {
		return bis_friend_size;
	}

	public String getDirect_friend_size() {
		return direct_friend_size;
	}

	public String getFriend_id() {
		return friend_id;
	}

	public String getFriend_name() {
		return friend_name;
	}

	public String getHead_portrait_image_url() {
		return head_portrait_image_url;
	}

	public String getIs_praised() {
		return is_praised;
	}

	public String getMerchant_address() {
		return merchant_address;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller show up in this object.
	 */
	public List<String> getMobile() {
		return mobile;
	}

	public String getPraised_times() {
		return praised_times;
	}

	public String getRelationship() {
		return relationship;
	}

	public String getScore() {
		return score;
	}

	public void setBis_friend_size(String bis_friend_size) {
		this.bis_friend_size = bis_friend_size;
	}

	public void setDirect_friend_size(String direct_friend_size) {
		this.direct_friend_size = direct_friend_size;
	}

	public void setFriend_id(String friend_id) {
		this.friend_id = friend_id;
	}

	public void setFriend_name(String friend_name) {
		this.friend_name = friend_name;
	}

	public void setHead_portrait_image_url(String head_portrait_image_url) {
		this.head_portrait_image_url = head_portrait_image_url;
	}

	public void setIs_praised(String is_praised) {
		this.is_praised = is_praised;
	}

	public void setMerchant_address(String merchant_address) {
		this.merchant_address = merchant_address;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setMobile(List<String> mobile) {
		this.mobile = mobile;
	}

	public void setPraised_times(String praised_times) {
		this.praised_times = praised_times;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public void setScore(String score) {
		this.score = score;
	}
	
	
}
