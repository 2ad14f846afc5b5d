/*
 * Holds two string values, bis_volume and direct_volume, in package-private fields that other
 * classes in this package can read or write without the accessors.
 */
package com.norrevo.csyj.entity;

public class Entity_Relationship {
	String bis_volume;
	String direct_volume;

	/**
	 * The constructor is empty, so both fields start null.
	 */
	public Entity_Relationship() {
	}

	public String getBis_volume() {
		return bis_volume;
	}

	public String getDirect_volume() {
		return direct_volume;
	}

	public void setBis_volume(String bis_volume) {
		this.bis_volume = bis_volume;
	}

	public void setDirect_volume(String direct_volume) {
		this.direct_volume = direct_volume;
	}

}
