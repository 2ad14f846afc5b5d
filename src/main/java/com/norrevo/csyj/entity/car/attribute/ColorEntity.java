/*
 * Menu item for a car colour, titled by the colour name.
 */
package com.norrevo.csyj.entity.car.attribute;

import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.util2.LogUtil;

import java.io.Serializable;

public class ColorEntity extends MenuItem implements Serializable {

	/** 颜色名称 */
	private String color_name;

	public String getColor_name() {
		return color_name;
	}

	@Override
	public String getTitle() {
		return getColor_name();
	}

	public void setColor_name(String color_name) {
		// Logs the name, then also hands it to MenuItem as the title, though getTitle reads
		// color_name directly.
		LogUtil.debug(color_name);
		setTitle(color_name);
		this.color_name = color_name;
	}
}
