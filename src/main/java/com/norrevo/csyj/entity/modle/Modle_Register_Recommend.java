/*
 * Groups one record of string values (userPhoto, carCount, merchantCount and friend_contains_car)
 * with a list of Modle_Register_Recommend_Secondary entries read and replaced through getSecondary
 * and setSecondary.
 */
package com.norrevo.csyj.entity.modle;

import java.util.List;

public class Modle_Register_Recommend {
	private String userPhoto;
	private String carCount;
	private String merchantCount;
	private String friend_contains_car;
	public String getUserPhoto() {
		return userPhoto;
	}
	public String getCarCount() {
		return carCount;
	}
	public String getFriend_contains_car() {
		return friend_contains_car;
	}
	public String getMerchantCount() {
		return merchantCount;
	}
	public List<Modle_Register_Recommend_Secondary> getSecondary() {
		return secondary;
	}
	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}
	public void setCarCount(String carCount) {
		this.carCount = carCount;
	}
	public void setFriend_contains_car(String friend_contains_car) {
		this.friend_contains_car = friend_contains_car;
	}
	public void setMerchantCount(String merchantCount) {
		this.merchantCount = merchantCount;
	}
	public void setSecondary(
			List<Modle_Register_Recommend_Secondary> secondary) {
		this.secondary = secondary;
	}
	/**
	 * Package-private unlike the other fields, so classes in the same package can reach it without
	 * the getter; it stays null until setSecondary runs.
	 */
	List<Modle_Register_Recommend_Secondary> secondary;
}
