package com.norrevo.csyj.entity.dynamic;

//推送给用户动态
/*
action_id   String 动态 ID 
action_push_id String 推送动态 ID
action_type String 动态类型 1 参加申请 2 动态 3 求购通知 5 车商信息 6 评论通知 7 点赞通知 8 分享通知 10 加为好友动态 11 加入商圈动态
attachment_image String 附加图标信息(用户存放动态类型为评论、点赞、分享是对应动态内容或评论内容)
head_image String 动态操作人头像 ID
operate_content String 如果 action_type 为评论类型此处返回评论内容
operate_time String 动态推动时间
operate_user_id String 动态操作人 ID
operate_user_name String 动态操作人姓名
push_to_user_id String 动态推送对象用户 ID
relationship_type String 动态推动对象用户 与动态发布者关系 i 好友 ii 商圈好友
*/
public class DynamicPushEntity {
   /**
    * The field names are the JSON keys, so keep them unchanged. action_type holds the codes listed
    * in the header comment as strings, e.g. "6" for a comment notice.
    */
   String action_id;//动态动态ID
   String action_push_id;//动态推动 ID
   String action_type;//动态类型
   String attachment_image;//附加图标信息
   String head_image;		//头像地址
   /**
    * Per the header, this holds the comment text when action_type is the comment code; for other
    * types it may be null.
    */
   String operate_content;//推送操作内容   评论、点赞、转发
   String operate_time;//动态推动时间
   String operate_user_id;//动态操作人 ID
   String operate_user_name;//动态操作人 姓名
   String push_to_user_id;//动态推动对象用户 ID推送给谁
   String relationship_type;//关系

public String getAction_id() {
	return action_id;
}

public String getAction_push_id() {
	return action_push_id;
}

public String getAction_type() {
	return action_type;
}

public String getAttachment_image() {
	return attachment_image;
}

public String getHead_image() {
	return head_image;
}

public String getOperate_content() {
	return operate_content;
}

public String getOperate_time() {
	return operate_time;
}

public String getOperate_user_id() {
	return operate_user_id;
}

public String getOperate_user_name() {
	return operate_user_name;
}

public String getPush_to_user_id() {
	return push_to_user_id;
}

public String getRelationship_type() {
	return relationship_type;
}

public void setAction_id(String action_id) {
	this.action_id = action_id;
}

public void setAction_push_id(String action_push_id) {
	this.action_push_id = action_push_id;
}

public void setAction_type(String action_type) {
	this.action_type = action_type;
}

public void setAttachment_image(String attachment_image) {
	this.attachment_image = attachment_image;
}

public void setHead_image(String head_image) {
	this.head_image = head_image;
}

public void setOperate_content(String operate_content) {
	this.operate_content = operate_content;
}

public void setOperate_time(String operate_time) {
	this.operate_time = operate_time;
}

public void setOperate_user_id(String operate_user_id) {
	this.operate_user_id = operate_user_id;
}

public void setOperate_user_name(String operate_user_name) {
	this.operate_user_name = operate_user_name;
}

public void setPush_to_user_id(String push_to_user_id) {
	this.push_to_user_id = push_to_user_id;
}

public void setRelationship_type(String relationship_type) {
	this.relationship_type = relationship_type;
}

	/**
	 * The key order differs from the field order. Values are inserted unescaped and nulls print as
	 * the quoted word null, so this output suits logging rather than parsing.
	 */
	@Override
	public String toString() {
		return "{" +
				" \"action_push_id\":\"" + action_push_id + '\"' +
				", \"action_id\":\"" + action_id + '\"' +
				", \"operate_user_id\":\"" + operate_user_id + '\"' +
				", \"head_image\":\"" + head_image + '\"' +
				", \"push_to_user_id\":\"" + push_to_user_id + '\"' +
				", \"relationship_type\":\"" + relationship_type + '\"' +
				", \"operate_user_name\":\"" + operate_user_name + '\"' +
				", \"action_type\":\"" + action_type + '\"' +
				", \"operate_content\":\"" + operate_content + '\"' +
				", \"attachment_image\":\"" + attachment_image + '\"' +
				", \"operate_time\":\"" + operate_time + '\"' +
				'}';
	}
}
