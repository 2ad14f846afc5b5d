/*
 * Menu item for an emission standard. getTitle returns the standard's name, which the setter keeps
 * only in this class and does not pass to MenuItem.
 */
package com.norrevo.csyj.entity.car.attribute;

import com.norrevo.csyj.entity.MenuItem;

public class EmissionEntity extends MenuItem {

	/** 排放标准 */
	private String emission_standard_name;

	public String getEmission_standard_name() {
		return emission_standard_name;
	}

	@Override
	public String getTitle() {
		return getEmission_standard_name();
	}

	public void setEmission_standard_name(String emission_standard_name) {
		this.emission_standard_name = emission_standard_name;
	}

}
