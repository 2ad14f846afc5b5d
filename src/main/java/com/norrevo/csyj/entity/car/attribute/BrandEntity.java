/*
 * Brand entry for sortable lists that holds its series list and a subscribed-series count. It
 * replaces the id, name and child count that SortItem would report with its own brand_id, brand
 * and subscribed_series_volume.
 */
package com.norrevo.csyj.entity.car.attribute;

import android.text.TextUtils;

import java.util.List;

public class BrandEntity extends SortItem {

	/** 品牌名称 */
	private String brand;
	/** 品牌id */
	private String brand_id;
	/** 系列实体 */
	private List<SeriesEntity> series;
	private int subscribed_series_volume;

	public BrandEntity(String id, String letter, String name) {
		super(id, letter, name);
		// Copies the constructor id so that getId, which reads brand_id, agrees with SortItem's id
		// until setBrand_id changes it.
		this.brand_id = id;
	}

	public String getBrand() {
		return brand;
	}

	public String getBrand_id() {
		return brand_id;
	}

	@Override
	public int getChildCount() {
		return subscribed_series_volume;
	}

	@Override
	public String getId() {
		return brand_id;
	}

	@Override
	public String getName() {
		// Uses the constructor name when brand is null or empty.
		return TextUtils.isEmpty(brand) ? super.getName() : brand;
	}

	public List<SeriesEntity> getSeries() {
		return series;
	}

	public int getSubscribed_series_volume() {
		return subscribed_series_volume;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setSeries(List<SeriesEntity> series) {
		this.series = series;
	}

	public void setSubscribed_series_volume(int subscribed_series_volume) {
		this.subscribed_series_volume = subscribed_series_volume;
	}

}
