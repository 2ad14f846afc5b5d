/*
 * Base record for one feed entry, extended by the typed entries that add a detail object. It holds
 * who posted, when, the poster's relationship to the viewer and two paging keys. toGson turns a
 * JSON object into this base type alone.
 */
package com.norrevo.csyj.entity.dynamic;

import com.google.gson.Gson;

import java.io.Serializable;

//动态实体父类  基类
public class DynamicActionInfo implements Serializable {
	private String action_id;//动态 ID
	/**
	 * The type code is kept as a string, so compare it against text such as "3", not against an
	 * int.
	 */
	private String action_type;//动态类型1参加申请，2动态，3求购通知，4询价通知，5车商信息更新通知，6评论通知，7点赞通知，8分享通知
	/**
	 * ctime is kept as raw text; no date parsing happens here.
	 */
	private String ctime;
	private String direct_volume;//关系人数
	private String ex_id;//第二商圈动态里的循环键-------- 分页拉取使用；

    private String friend_id;//动态所属者 ID
    private String friend_name;//动态所属者名称
    private String head_portrait_image_url;//动态发布者头像 ID
    private String merchant_name;//发布者商户名称（没有则返回null）
    private String pg_dt;//第一商圈动态里的循环键
    private String relationship;//关系类型 i 好友 ii 商圈成员
	
	 /**
	  * Parses with a fresh Gson, filling the fields whose names equal JSON keys and ignoring every
	  * other key, such as a detail object, so typed subclasses need their own parser. Null input
	  * gives null, and malformed JSON throws JsonSyntaxException.
	  */
	 public static DynamicActionInfo
	 toGson(String result){
		 Gson gson = new Gson();
		 return gson.fromJson(result, DynamicActionInfo.class);
	 }
	public String getAction_id() {
		return action_id;
	}
	public String getAction_type() {
		return action_type;
	}
	public String getCtime() {
		return ctime;
	}

	public String getDirect_volume() {
		return direct_volume;
	}
	public String getEx_id() {
		return ex_id;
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
	public String getMerchant_name() {
		return merchant_name;
	}
	public String getPg_dt() {
		return pg_dt;
	}
	public String getRelationship() {
		return relationship;
	}
	public void setAction_id(String action_id) {
		this.action_id = action_id;
	}
	public void setAction_type(String action_type) {
		this.action_type = action_type;
	}
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDirect_volume(String direct_volume) {
		this.direct_volume = direct_volume;
	}
	public void setEx_id(String ex_id) {
		this.ex_id = ex_id;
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
	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
	public void setPg_dt(String pg_dt) {
		this.pg_dt = pg_dt;
	}
	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
	
	
	
}
