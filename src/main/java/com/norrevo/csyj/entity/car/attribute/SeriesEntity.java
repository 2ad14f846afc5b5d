/*
 * Series entry for sortable lists with its own id and name, plus the brand_id it is linked to.
 */
package com.norrevo.csyj.entity.car.attribute;

import android.text.TextUtils;

public class SeriesEntity extends SortItem {

	private String brand_id;
	/** 系列名称 */
	private String series;
	/** 系列id */
	private String series_id;

	public SeriesEntity(String id, String letter, String name) {
		super(id, letter, name);
		// Mirrors the constructor id so getId returns it until setSeries_id replaces it.
		this.series_id = id;
	}

	public String getBrand_id() {
		return brand_id;
	}

	@Override
	public String getId() {
		return series_id;
	}

	@Override
	public String getName() {
		// Uses the constructor name when series is null or empty.
		return TextUtils.isEmpty(series) ? super.getName() : series;
	}

	public String getSeries() {
		return series;
	}

	public String getSeries_id() {
		return series_id;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setSeries_id(String series_id) {
		this.series_id = series_id;
	}

	@Override
	public String toString() {
		return series + " " + series_id;
	}
}
