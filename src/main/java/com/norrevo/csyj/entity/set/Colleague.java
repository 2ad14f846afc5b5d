/*
 * Models one colleague record with eight string fields, including the mutual friend count and the
 * app-installed flag, each set and read through plain accessors. toString writes the fields out as
 * JSON-shaped text whose key order differs from the field order.
 */
package com.norrevo.csyj.entity.set;

public class Colleague {
	/**
	 * 同事流水号
	 */
	private String colleague_user_id;
	/**
	 * 同事头像
	 */
	private String colleague_head_image_url;
	/**
	 * 同事手机
	 */
	private String colleague_mobile;
	/**
	 * 同事姓名
	 */
	private String colleague_nick_name;
	/**
	 * 同事关系
	 */
	private String colleague_relationship;
	/**
	 * 共同好友数
	 */
	private String mutual_friend_volume;
	/**
	 * 字母
	 */
	private String first_letter;
	/**
	 * 是否安装了应用
	 */
	private String is_app_installed;

	public String getColleague_head_image_url() {
		return colleague_head_image_url;
	}

	public String getColleague_mobile() {
		return colleague_mobile;
	}

	public String getColleague_nick_name() {
		return colleague_nick_name;
	}

	public String getColleague_relationship() {
		return colleague_relationship;
	}

	public String getColleague_user_id() {
		return colleague_user_id;
	}

	public String getFirst_letter() {
		return first_letter;
	}

	public String getIs_app_installed() {
		return is_app_installed;
	}

	/**
	 * The mutual friend count is kept as a String here, so it must be parsed before it is compared
	 * or added.
	 */
	public String getMutual_friend_volume() {
		return mutual_friend_volume;
	}

	public void setColleague_head_image_url(String colleague_head_image_url) {
		this.colleague_head_image_url = colleague_head_image_url;
	}

	public void setColleague_mobile(String colleague_mobile) {
		this.colleague_mobile = colleague_mobile;
	}

	public void setColleague_nick_name(String colleague_nick_name) {
		this.colleague_nick_name = colleague_nick_name;
	}

	public void setColleague_relationship(String colleague_relationship) {
		this.colleague_relationship = colleague_relationship;
	}

	public void setColleague_user_id(String colleague_user_id) {
		this.colleague_user_id = colleague_user_id;
	}

	/**
	 * Accepts any string; nothing here limits first_letter to one character.
	 */
	public void setFirst_letter(String first_letter) {
		this.first_letter = first_letter;
	}

	public void setIs_app_installed(String is_app_installed) {
		this.is_app_installed = is_app_installed;
	}

	public void setMutual_friend_volume(String mutual_friend_volume) {
		this.mutual_friend_volume = mutual_friend_volume;
	}

	/**
	 * Each value is concatenated inside double quotes, so an unset field appears as
	 * "first_letter":"null" and the count comes out as a quoted string such as
	 * "mutual_friend_volume":"3".
	 */
	@Override
	public String toString() {
		return "{" + " \"colleague_user_id\":\"" + colleague_user_id + "\"" + ", \"is_app_installed\":\"" + is_app_installed + "\"" + ", \"colleague_relationship\":\""
				+ colleague_relationship + "\"" + ", \"colleague_nick_name\":\"" + colleague_nick_name + "\"" + ", \"colleague_mobile\":\"" + colleague_mobile + "\""
				+ ", \"first_letter\":\"" + first_letter + "\"" + ", \"mutual_friend_volume\":\"" + mutual_friend_volume + "\"" + ", \"colleague_head_image_url\":\""
				+ colleague_head_image_url + "\"" + "}";
	}
}
