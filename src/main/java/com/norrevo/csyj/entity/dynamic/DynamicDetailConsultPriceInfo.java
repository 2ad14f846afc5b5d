/*
 * Detail payload of a price-inquiry entry: the car asked about, the message text and a contact
 * phone, all filled by Gson from JSON keys with the same names.
 */
package com.norrevo.csyj.entity.dynamic;

//动态 询价  实体
public class DynamicDetailConsultPriceInfo {
	private DynamicCarInfo car;
	private String content;
	private String linkman_mobile;
	
	
	public DynamicCarInfo getCar() {
		return car;
	}
	public String getContent() {
		return content;
	}
	public String getLinkman_mobile() {
		return linkman_mobile;
	}
	public void setCar(DynamicCarInfo car) {
		this.car = car;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setLinkman_mobile(String linkman_mobile) {
		this.linkman_mobile = linkman_mobile;
	}
	
	
	
	
}
