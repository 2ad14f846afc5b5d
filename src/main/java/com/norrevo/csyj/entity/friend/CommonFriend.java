/*
 * Holds one friend entry as a plain bean whose getters and setters store and return each field
 * with no checks, so any value, null included, passes through unchanged. The is_sct_installed flag
 * and releationship are kept as strings, while friend_id and mutual_friend_volume are ints that
 * read 0 until set. Because the class is Serializable, Java serialization of an entry also writes
 * the Intorducer object it references.
 */
package com.norrevo.csyj.entity.friend;

import java.io.Serializable;

/**
 * 通用好友
 */
public class CommonFriend implements Serializable {

	/**
	 * Name of the friend; null until setFriend_name is called.
	 */
	private String friend_name;
	// 好友id
	private int friend_id;
	/**
	 * URL text of the friend's head portrait image, stored as given without any format check.
	 */
	private String head_portrait_image_url;
	// 是否安装了sct
	private String is_sct_installed;
	// 好友与当前用户存在多少共同好友
	private int mutual_friend_volume;
	// 好友关系
	private String releationship;
	// 好友所属商家
	private String merchant_name;
	// 好友首字母
	private String first_letter;
	// 介绍人
	private Intorducer introducer;
	public String getFirst_letter() {
		return first_letter;
	}

	public int getFriend_id() {
		return friend_id;
	}

	public String getFriend_name() {
		return friend_name;
	}

	public String getHead_portrait_image_url() {
		return head_portrait_image_url;
	}

	/**
	 * Returns the stored Intorducer reference itself, so changes made through it are seen by this
	 * entry too.
	 */
	public Intorducer getIntroducer() {
		return introducer;
	}

	public String getIs_sct_installed() {
		return is_sct_installed;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public int getMutual_friend_volume() {
		return mutual_friend_volume;
	}

	public String getReleationship() {
		return releationship;
	}

	public void setFirst_letter(String first_letter) {
		this.first_letter = first_letter;
	}

	public void setFriend_id(int friend_id) {
		this.friend_id = friend_id;
	}

	public void setFriend_name(String friend_name) {
		this.friend_name = friend_name;
	}

	public void setHead_portrait_image_url(String head_portrait_image_url) {
		this.head_portrait_image_url = head_portrait_image_url;
	}

	public void setIntroducer(Intorducer introducer) {
		this.introducer = introducer;
	}

	public void setIs_sct_installed(String is_sct_installed) {
		this.is_sct_installed = is_sct_installed;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setMutual_friend_volume(int mutual_friend_volume) {
		this.mutual_friend_volume = mutual_friend_volume;
	}

	public void setReleationship(String releationship) {
		this.releationship = releationship;
	}
}
