/*
 * Province entry that extends the city entry. It adds a list of its cities, a subscribed-city
 * count reported as the child count, and a select marker. It inherits CitysEntity's code-based id.
 */
package com.norrevo.csyj.entity.car.attribute;

import java.io.Serializable;
import java.util.List;

public class ProvinceEntity extends CitysEntity implements Serializable {

	/** 城市实体集合 */
	private List<CitysEntity> city;
	private int subscribed_city_volume;
	/** 与本地已经选择的城市匹配上时，给此属性赋值 */
	private int select;

	public ProvinceEntity(String id, String letter, String name) {
		super(id, letter, name);
	}

	@Override
	public int getChildCount() {
		// Returns subscribed_city_volume instead of SortItem's childCount, so setChildCount does
		// not change what this reports.
		return subscribed_city_volume;
	}

	public List<CitysEntity> getCity() {
		return city;
	}

	public int getSelect() {
		return select;
	}

	public int getSubscribed_city_volume() {
		return subscribed_city_volume;
	}

	public void setCity(List<CitysEntity> city) {
		this.city = city;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	public void setSubscribed_city_volume(int subscribed_city_volume) {
		this.subscribed_city_volume = subscribed_city_volume;
	}

	@Override
	public String toString() {
		return "ProvinceEntity{" + "city=" + city + '}';
	}
}
