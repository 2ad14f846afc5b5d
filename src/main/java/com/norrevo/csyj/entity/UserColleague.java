/*
 * Holds one colleague entry: user id, mobile, relationship, head image URL, nickname and an
 * installed-app marker, all as strings that stay null until set.
 */
package com.norrevo.csyj.entity;

public class UserColleague {
	/**
	 * The fields are private, so they are reached only through the accessors, which store and
	 * return values unchanged with no trimming or format checks.
	 */
	private String colleague_user_id;

	private String colleague_mobile;
	private String colleague_relationship;
	private String colleague_head_image_url;
	private String colleague_nick_name;
	/**
	 * This is text rather than a boolean, so callers must match the exact string the data uses to
	 * tell installed from not installed.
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

	public String getIs_app_installed() {
		return is_app_installed;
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

	public void setIs_app_installed(String is_app_installed) {
		this.is_app_installed = is_app_installed;
	}
}
