/*
 * City entry whose id and displayed name come from its code and city fields. Unlike CitysEntity,
 * setCode leaves SortItem's id as it was, so only getId sees the code.
 */
package com.norrevo.csyj.entity.car.attribute;

public class CitysEntitysTemp extends SortItem {

	/** 城市 */
	private String city;
	/** 城市代码 */
	private String code;

	public CitysEntitysTemp(String id, String letter, String name) {
		super(id, letter, name);
	}

	public String getCity() {
		return city;
	}

	public String getCode() {
		return code;
	}

	@Override
	public String getId() {
		return code;
	}

	@Override
	public String getName() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
