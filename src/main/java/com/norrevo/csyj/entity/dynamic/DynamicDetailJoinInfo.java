/*
 * Detail payload shared by feed entries: content text plus comments, praises and shares, each held
 * as a count string and a list. DynamicDetailBegBuyInfo extends it with buy-request fields.
 */
package com.norrevo.csyj.entity.dynamic;

import java.io.Serializable;
import java.util.List;

//动态评论 点赞 分享 父类实体
public class DynamicDetailJoinInfo implements Serializable {

	/**
	 * The *_volume counts are strings taken from the JSON and are never derived from list sizes
	 * here, so a count and its list can differ.
	 */
	private String comment_volume;//评论数量
	/**
	 * Lists are whatever Gson built; a missing key leaves a list null rather than empty, so check
	 * for null before iterating.
	 */
	private List<DynamicCommentsInfo> comments;//评论集合
	private String content; //内容
	private String praise_volume ;//点赞数量
	private List<DynamicPraiseInfo> praise_friends;//点赞集合
	private List<DynamicTransmitInfo> share_friend;//分享集合
	private String transmit_volume;
	
	public String getComment_volume() {
		return comment_volume;
	}
	public List<DynamicCommentsInfo> getComments() {
		return comments;
	}
	public String getContent() {
		return content;
	}
	public List<DynamicPraiseInfo> getPraise_friends() {
		return praise_friends;
	}
	public String getPraise_volume() {
		return praise_volume;
	}
	public List<DynamicTransmitInfo> getShare_friend() {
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
	public void setContent(String content) {
		this.content = content;
	}
	public void setPraise_friends(List<DynamicPraiseInfo> praise_friends) {
		this.praise_friends = praise_friends;
	}
	public void setPraise_volume(String praise_volume) {
		this.praise_volume = praise_volume;
	}
	public void setShare_friend(List<DynamicTransmitInfo> share_friend) {
		this.share_friend = share_friend;
	}
	public void setTransmit_volume(String transmit_volume) {
		this.transmit_volume = transmit_volume;
	}



	
}
