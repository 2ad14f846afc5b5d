/*
 * Carries the detail record of one friend as a serializable bean whose getters and setters store
 * and return fields unchanged. The counts praised_times, direct_friend_size and bis_friend_size
 * are ints that read 0 until set, while friend_id, relationship and the is_praised and
 * is_sct_installed flags are strings. The mobile field holds a list of phone numbers, and toString
 * renders the fields into one line of text.
 */
package com.norrevo.csyj.entity.friend;

import java.io.Serializable;
import java.util.List;

/**
 * 好友详情实体
 */
public class UserInfoEntity implements Serializable {
	// ID
	private String friend_id;
	// 姓名
	private String friend_name;
	// 头像
	private String head_portrait_image_url;
	// 点赞次数
	private int praised_times;
	// 直接好友数
	private int direct_friend_size;
	// 间接好友数
	private int bis_friend_size;
	// 商家ID
	private int merchant_id;
	// 商家名称
	private String merchant_name;
	// 商家地址
	private String merchant_address;
	// 与【我】的关系
	private String relationship;
	// 是否已被我点赞
	private String is_praised;
	//好友手机号
	private List<String> mobile;
	//是否安装了sct
	private String is_sct_installed;
	public int getBis_friend_size() {
		return bis_friend_size;
	}
	public int getDirect_friend_size() {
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
	public String getIs_sct_installed() {
		return is_sct_installed;
	}
	public String getMerchant_address() {
		return merchant_address;
	}
	public int getMerchant_id() {
		return merchant_id;
	}
	public String getMerchant_name() {
		return merchant_name;
	}
	/**
	 * Returns the list held by the entity, not a copy, so adding to it changes this entity's data.
	 */
	public List<String> getMobile() {
		return mobile;
	}
	public int getPraised_times() {
		return praised_times;
	}
	public String getRelationship() {
		return relationship;
	}
	public void setBis_friend_size(int bis_friend_size) {
		this.bis_friend_size = bis_friend_size;
	}
	public void setDirect_friend_size(int direct_friend_size) {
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
	public void setIs_sct_installed(String is_sct_installed) {
		this.is_sct_installed = is_sct_installed;
	}
	public void setMerchant_address(String merchant_address) {
		this.merchant_address = merchant_address;
	}
	/**
	 * merchant_id is an int, unlike the String friend_id, so a merchant that was never set reads
	 * as 0 rather than null.
	 */
	public void setMerchant_id(int merchant_id) {
		this.merchant_id = merchant_id;
	}
	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show through getMobile; null
	 * is stored as given.
	 */
	public void setMobile(List<String> mobile) {
		this.mobile = mobile;
	}
	public void setPraised_times(int praised_times) {
		this.praised_times = praised_times;
	}
	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
	
	/**
	 * Builds the text by concatenation, putting string fields in single quotes and leaving ints
	 * bare, so an unset name prints as friend_name='null' and an unset count as praised_times=0;
	 * the list prints through its own toString, for example mobile=[a, b].
	 */
	@Override
	public String toString() {
		return "UserInfoEntity{" +
				"friend_id='" + friend_id + '\'' +
				", friend_name='" + friend_name + '\'' +
				", head_portrait_image_url='" + head_portrait_image_url + '\'' +
				", praised_times=" + praised_times +
				", direct_friend_size=" + direct_friend_size +
				", bis_friend_size=" + bis_friend_size +
				", merchant_id=" + merchant_id +
				", merchant_name='" + merchant_name + '\'' +
				", merchant_address='" + merchant_address + '\'' +
				", relationship='" + relationship + '\'' +
				", is_praised='" + is_praised + '\'' +
				", mobile=" + mobile +
				'}';
	}
}
