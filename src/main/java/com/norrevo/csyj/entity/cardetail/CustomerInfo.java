/*
 * Holds a customer's address, merchant id and name as three private strings reached only through
 * their getters and setters, and it can be serialized.
 */
package com.norrevo.csyj.entity.cardetail;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
	private String address;
	private String merchant_id;
	private String name;

	public String getAddress() {
		return address;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public String getName() {
		return name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
