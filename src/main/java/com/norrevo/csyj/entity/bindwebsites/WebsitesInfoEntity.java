package com.norrevo.csyj.entity.bindwebsites;

import java.io.Serializable;

/**
 * One partner site and the user's binding to it. It is Serializable, so any field type added must
 * be serializable too. Status is stored as text, so compare it as a String.
 */
public class WebsitesInfoEntity implements Serializable{
	
	/**
	 * 用户名
	 */
	private String bind_user_name;
	/**
	 * 网站的logo地址
	 */
	private String logo_url;
	/**
	 * 合作的网站编码
	 */
	private String site;
	/**
	 * 合作网站的中文名
	 */
	private String site_name;
	/**
	 * 绑定状态
	 */
	private String status;
	/**
	 * 用户名
	 * @return
	 */
	public String getBind_user_name() {
		return bind_user_name;
	}
	/**
	 * 网站的logo地址
	 * @return
	 */
	public String getLogo_url() {
		return logo_url;
	}
	/**
	 * 合作的网站编码
	 * @return
	 */
	public String getSite() {
		return site;
	}
	/**
	 * 合作网站的中文名
	 * @return
	 */
	public String getSite_name() {
		return site_name;
	}
	/**
	 * 绑定状态
	 * @return
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * 用户名
	 * @param bind_user_name
	 */
	public void setBind_user_name(String bind_user_name) {
		this.bind_user_name = bind_user_name;
	}
	/**
	 * 网站的logo地址
	 * @param logo_url
	 */
	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}
	/**
	 * 合作的网站编码
	 * @param site
	 */
	public void setSite(String site) {
		this.site = site;
	}
	/**
	 * 合作网站的中文名
	 * @param site_name
	 */
	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}
	/**
	 * 绑定状态
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
