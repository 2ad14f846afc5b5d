/*
 * Data holder for one entry in a common-friend list: the friend's id, name, first letter, phone
 * number, avatar URL, merchant name and mutual-friend count. It also holds a list of introducers
 * and a relationship degree. Every scalar value is a string, and each setter stores its argument
 * unchanged.
 */
package com.norrevo.csyj.entity.cardetail;

import java.util.List;

/**
 * 共同好友列表总的实体类
 * 
 */
public class CarCommonFriend {
	/**
	 * Kept as a string, as received, and never derived from friend_name in this class.
	 */
	private String first_letter;
	private String friend_id;
	/** 好友的手机号码 */
	private String friend_mobile;
	private String friend_name;
	/** 用户头像的url */
	private String head_portrait_image_url;
	/**
	 * Null until setIntroducer runs. The setter keeps the caller's list object itself, so later
	 * changes to that list appear here.
	 */
	private List<CarCommonFriendIntroducer> introducer;
	/** 是否安装sct的插件 */
	private String is_sct_installed;
	private String merchant_name;
	/**
	 * Mutual-friend count kept as a string, so it needs parsing before any arithmetic.
	 */
	private String mutual_friend_volume;
	/** 好友的关系，1代表一度关系，2代表为二度关系 */
	private String releationship;

	public String getFirst_letter() {
		return first_letter;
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

	public List<CarCommonFriendIntroducer> getIntroducer() {
		return introducer;
	}

	public String getIs_sct_installed() {
		return is_sct_installed;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public String getMutual_friend_volume() {
		return mutual_friend_volume;
	}

	public String getReleationship() {
		return releationship;
	}

	public void setFirst_letter(String first_letter) {
		this.first_letter = first_letter;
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

	public void setIntroducer(List<CarCommonFriendIntroducer> introducer) {
		this.introducer = introducer;
	}

	public void setIs_sct_installed(String is_sct_installed) {
		this.is_sct_installed = is_sct_installed;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setMutual_friend_volume(String mutual_friend_volume) {
		this.mutual_friend_volume = mutual_friend_volume;
	}

	public void setReleationship(String releationship) {
		this.releationship = releationship;
	}
}
