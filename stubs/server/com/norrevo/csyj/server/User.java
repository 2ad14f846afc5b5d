/*
 * Stand-in backend for tests and the start command: one registered account in the Store.
 */
package com.norrevo.csyj.server;

public class User {
	/** Numeric, as the app parses it with Integer.valueOf in chat. */
	public final String userId;
	public final String mobile;
	/**
	 * MD5hex(MD5hex(password)) in upper case, what /user/login sends (the app's AccessSecret).
	 * Replaced by /user/reset_password and /user/change_password_v2.
	 */
	public String accessSecret;
	/** Replaced at each login; requests with another code get err_no 1115. */
	public String authCode;
	public String name;
	public String headImage = "";
	public String merchantName;
	public String merchantAddress = "";

	User(String userId, String mobile, String accessSecret, String merchantName) {
		this.userId = userId;
		this.mobile = mobile;
		this.accessSecret = accessSecret;
		this.name = mobile;
		this.merchantName = merchantName == null ? "" : merchantName;
	}
}
