/*
 * Carries a pair of image URL strings, each with a getter and setter, in a Serializable holder.
 */
package com.norrevo.csyj.entity.cardetail;

import java.io.Serializable;

public class ImageInfo implements Serializable {
	private String img_url_l;
	private String img_url_s;

	public String getImg_url_l() {
		return img_url_l;
	}

	public String getImg_url_s() {
		return img_url_s;
	}

	public void setImg_url_l(String img_url_l) {
		this.img_url_l = img_url_l;
	}

	public void setImg_url_s(String img_url_s) {
		this.img_url_s = img_url_s;
	}

}
