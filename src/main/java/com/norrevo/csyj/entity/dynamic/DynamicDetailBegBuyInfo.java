/*
 * Detail payload of a buy-request entry. It inherits the content, comment, praise and share data
 * of DynamicDetailJoinInfo and adds the nested car, the request, inquiry and forward ids, a reply
 * count and a contact phone.
 */
package com.norrevo.csyj.entity.dynamic;

import java.io.Serializable;

//动态 求购 实体
public class DynamicDetailBegBuyInfo extends DynamicDetailJoinInfo implements Serializable{

	DynamicCarInfo car;//车辆信息
	/**
	 * Independent of car.car_id; neither value is copied into the other.
	 */
	String car_id;// 车商品ID
	String demand_id;//求购信息 ID
	String enquiry_id;//询价信息 ID
	/**
	 * A text flag, not a boolean; Gson stores whatever the key holds as a string.
	 */
	private String is_praised ;//本好友是否赞过
	
	String linkman_mobile;//联系人手机号
	String reply_volume;// 回复数量 -----------求购回应
	String transmit_id;//转发平台求购源动态
	
	
	public DynamicCarInfo getCar() {
		return car;
	}
	public String getCar_id() {
		return car_id;
	}
	public String getDemand_id() {
		return demand_id;
	}
	public String getEnquiry_id() {
		return enquiry_id;
	}
	public String getIs_praised() {
		return is_praised;
	}
	public String getLinkman_mobile() {
		return linkman_mobile;
	}
	public String getReply_volume() {
		return reply_volume;
	}
	public String getTransmit_id() {
		return transmit_id;
	}
	public void setCar(DynamicCarInfo car) {
		this.car = car;
	}
	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}
	public void setDemand_id(String demand_id) {
		this.demand_id = demand_id;
	}
	public void setEnquiry_id(String enquiry_id) {
		this.enquiry_id = enquiry_id;
	}
	public void setIs_praised(String is_praised) {
		this.is_praised = is_praised;
	}
	public void setLinkman_mobile(String linkman_mobile) {
		this.linkman_mobile = linkman_mobile;
	}
	public void setReply_volume(String reply_volume) {
		this.reply_volume = reply_volume;
	}
	public void setTransmit_id(String transmit_id) {
		this.transmit_id = transmit_id;
	}

}
