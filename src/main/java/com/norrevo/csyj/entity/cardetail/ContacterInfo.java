package com.norrevo.csyj.entity.cardetail;

import java.io.Serializable;

/**
 * 车源联系人（车详情中的 contacter）
 */
public class ContacterInfo implements Serializable {

	private String friend_id;

	private String name;

	private String phone;

	private String call_phone;

	private String head_portrait_image_url;

	/** 与当前用户的关系：direct 一度，bis 二度 */
	private String relationship;

	public String getFriend_id() {
		return friend_id;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getCall_phone() {
		return call_phone;
	}

	public String getHead_portrait_image_url() {
		return head_portrait_image_url;
	}

	public String getRelationship() {
		return relationship;
	}
}
