/*
 * Describes one entry of the secondary list in Modle_Register_Recommend with six string fields,
 * each stored and returned unchanged by its setter and getter.
 */
package com.norrevo.csyj.entity.modle;

public class Modle_Register_Recommend_Secondary {
	private String friendPhoneNumber;
	/**
	 * The counts here are strings, so a caller must parse friendCarCount and friendCount before
	 * any arithmetic, and Integer.parseInt throws NumberFormatException on non-numeric text.
	 */
	private String friendCarCount;
	private String friendCount;
	private String mutualFriendPhoto;
	private String friendPhoto;
	private String releationship;
	public String getFriendPhoneNumber() {
		return friendPhoneNumber;
	}
	public String getFriendCarCount() {
		return friendCarCount;
	}
	public String getFriendCount() {
		return friendCount;
	}
	public String getMutualFriendPhoto() {
		return mutualFriendPhoto;
	}
	public String getFriendPhoto() {
		return friendPhoto;
	}
	public String getReleationship() {
		return releationship;
	}
	public void setFriendPhoneNumber(String friendPhoneNumber) {
		this.friendPhoneNumber = friendPhoneNumber;
	}
	public void setFriendCarCount(String friendCarCount) {
		this.friendCarCount = friendCarCount;
	}
	public void setFriendCount(String friendCount) {
		this.friendCount = friendCount;
	}
	public void setMutualFriendPhoto(String mutualFriendPhoto) {
		this.mutualFriendPhoto = mutualFriendPhoto;
	}
	public void setFriendPhoto(String friendPhoto) {
		this.friendPhoto = friendPhoto;
	}
	public void setReleationship(String releationship) {
		this.releationship = releationship;
	}
}
