/*
 * City entry for sortable lists, identified by its city code.
 */
package com.norrevo.csyj.entity.car.attribute;

import java.io.Serializable;

public class CitysEntity extends SortItem implements Serializable {
	/** 城市代码 */
	private String code;

	public CitysEntity(String id, String letter, String name) {
		super(id, letter, name);
	}

	public String getCode() {
		return code;
	}

	@Override
	public String getId() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
		// Also writes the code into SortItem's id, so the base field matches what getId returns.
		setId(code);
	}

	@Override
	public String toString() {
		return "CitysEntity{" + "code='" + code + '\'' + '}';
	}
}
