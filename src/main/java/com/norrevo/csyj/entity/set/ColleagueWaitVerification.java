/*
 * Describes one pending colleague request: the sender's name, head image and mobile, the merchant
 * name and address, and the request time, all kept as strings behind plain accessors.
 */
package com.norrevo.csyj.entity.set;

public class ColleagueWaitVerification {
	/**
	 * 流水号
	 */
	private String pending_id;
	/**
	 * 用户名
	 */
	private String user_name;
	/**
	 * 用户头像
	 */
	private String user_head_img;
	/**
	 * 用户手机号
	 */
	private String user_mobile;
	/**
	 * 商家名称
	 */
	private String merchant_name;
	/**
	 * 商家地址
	 */
	private String merchant_addr;
	/**
	 * 请求时间
	 */
	private String occurrence_time;

	public String getPending_id() {
		return pending_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getUser_head_img() {
		return user_head_img;
	}
	public String getUser_mobile() {
		return user_mobile;
	}
	public String getMerchant_name() {
		return merchant_name;
	}
	public String getMerchant_addr() {
		return merchant_addr;
	}
	/**
	 * Returns the raw string it was set to; no parsing or format check happens here, so callers
	 * decide how the time is formatted.
	 */
	public String getOccurrence_time() {
		return occurrence_time;
	}
	/**
	 * pending_id serves as the request's serial number; this class only stores it as text and
	 * never checks it.
	 */
	public void setPending_id(String pending_id) {
		this.pending_id = pending_id;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setUser_head_img(String user_head_img) {
		this.user_head_img = user_head_img;
	}
	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}
	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
	public void setMerchant_addr(String merchant_addr) {
		this.merchant_addr = merchant_addr;
	}
	public void setOccurrence_time(String occurrence_time) {
		this.occurrence_time = occurrence_time;
	}
}
