/*
 * Sort-list entry for a brand whose displayed name comes from the brand field, not from the name
 * passed to the constructor.
 */
package com.norrevo.csyj.entity.car.attribute;

public class BrandEmtityTemp extends SortItem {
	/** 品牌 */
	private String brand;

	public BrandEmtityTemp(String id, String letter, String name) {
		super(id, letter, name);
	}

	public String getBrand() {
		return brand;
	}

	@Override
	public String getName() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}
}
