/*
 * Holds the engagement detail for a car: inform, transmit, praise and comment counts, plus the
 * lists of praising friends, sharing friends and comments. It reuses the entry types from the
 * dynamic package.
 */
package com.norrevo.csyj.entity.cardetail;

import com.norrevo.csyj.entity.dynamic.DynamicCommentsInfo;
import com.norrevo.csyj.entity.dynamic.DynamicPraiseInfo;
import com.norrevo.csyj.entity.dynamic.DynamicTransmitInfo;

import java.util.List;

public class CarCommentDetail {

	/**
	 * The counts are held as strings, so arithmetic or comparison needs parsing first. Each stays
	 * null until its setter runs.
	 */
	String inform_volume, transmit_volume, praise_volume, comment_volume;
	List<DynamicPraiseInfo> praise_friend;
	/**
	 * Read and written through getTransmit_friend and setTransmit_friend, so the accessor name
	 * differs from the field name.
	 */
	List<DynamicTransmitInfo> share_friend;
	List<DynamicCommentsInfo> comments;

	public String getComment_volume() {
		return comment_volume;
	}

	public List<DynamicCommentsInfo> getComments() {
		return comments;
	}

	public String getInform_volume() {
		return inform_volume;
	}

	public List<DynamicPraiseInfo> getPraise_friend() {
		return praise_friend;
	}

	public String getPraise_volume() {
		return praise_volume;
	}

	public List<DynamicTransmitInfo> getTransmit_friend() {
		return share_friend;
	}

	public String getTransmit_volume() {
		return transmit_volume;
	}

	public void setComment_volume(String comment_volume) {
		this.comment_volume = comment_volume;
	}

	public void setComments(List<DynamicCommentsInfo> comments) {
		this.comments = comments;
	}

	public void setInform_volume(String inform_volume) {
		this.inform_volume = inform_volume;
	}

	public void setPraise_friend(List<DynamicPraiseInfo> praise_friend) {
		this.praise_friend = praise_friend;
	}

	public void setPraise_volume(String praise_volume) {
		this.praise_volume = praise_volume;
	}

	public void setTransmit_friend(List<DynamicTransmitInfo> share_friend) {
		this.share_friend = share_friend;
	}

	public void setTransmit_volume(String transmit_volume) {
		this.transmit_volume = transmit_volume;
	}

	@Override
	public String toString() {
		// Prints the four counts in quotes and renders share_friend and comments through List's
		// toString, which calls each element's toString.
		return "CarCommentDetail{"
				+ "inform_volume='" + inform_volume + '\''
				+ ", transmit_volume='" + transmit_volume + '\''
				+ ", praise_volume='" + praise_volume + '\''
				+ ", comment_volume='" + comment_volume + '\''
				+ ", praise_friends="
				+ ", transmit_friend=" + share_friend
				+ ", comments=" + comments
				+ '}';
	}
}
