package com.norrevo.csyj.entity.seach;

import java.io.Serializable;

/**
 * 热门城市
 */
public class CityHot implements Serializable {

	private String code;
	private String letter;
	private String name;

	public CityHot() {
	}

	public String getCode() {
		return code;
	}

	public String getLetter() {
		return letter;
	}

	public String getName() {
		return name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}
}
