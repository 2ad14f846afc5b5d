/*
 * Holds a merchant's name and address as two strings. The accessors pass them through unchanged,
 * and both start null.
 */
package com.norrevo.csyj.entity;

public class UserMerchantInfo {
	private String merchant_address;
	private String merchant_name;

	public String getMerchant_address() {
		return merchant_address;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_address(String merchant_address) {
		this.merchant_address = merchant_address;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
}
