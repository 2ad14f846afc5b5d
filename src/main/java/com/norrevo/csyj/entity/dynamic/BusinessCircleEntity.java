/*
 * Holds one business circle as read from JSON: its id, name, member count and member avatar list,
 * on top of whatever ContactInfo carries. Gson matches JSON keys to these field names exactly, so
 * each key must be spelled as its field is, grou_name included.
 */
package com.norrevo.csyj.entity.dynamic;

import com.norrevo.csyj.entity.ContactInfo;

import java.util.List;

public class BusinessCircleEntity extends ContactInfo {
	private String friend_group_id;  //就是商圈号  主键
	private String grou_name;//商圈名称
	private String member_volume;//商圈人数
	private List<String> member_head_image;  //头像图片列表
	
	public String getFriend_group_id() {
		return friend_group_id;
	}
	public String getGrou_name() {
		return grou_name;
	}


	public List<String> getMember_head_image() {
		return member_head_image;
	}


	public String getMember_volume() {
		return member_volume;
	}


	public void setFriend_group_id(String friend_group_id) {
		this.friend_group_id = friend_group_id;
	}


	public void setGrou_name(String grou_name) {
		this.grou_name = grou_name;
	}


	public void setMember_head_image(List<String> member_head_image) {
		this.member_head_image = member_head_image;
	}

	public void setMember_volume(String member_volume) {
		this.member_volume = member_volume;
	}


	/**
	 * Prints only the four fields declared here and no inherited state. The avatar list prints
	 * through the list's own toString, or as null when it was never set.
	 */
	@Override
	public String toString() {
		return "BusinessCircleEntity{" +
				"friend_group_id='" + friend_group_id + '\'' +
				", grou_name='" + grou_name + '\'' +
				", member_volume='" + member_volume + '\'' +
				", member_head_image=" + member_head_image +
				'}';
	}
}
