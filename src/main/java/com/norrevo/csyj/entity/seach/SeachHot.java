/*
 * Holds one hot-search entry for a series: its id, name, image URL, count and rate, all strings
 * that the getters return exactly as the setters stored them; the class is Serializable, so
 * entries can go through Java serialization.
 */
package com.norrevo.csyj.entity.seach;

import java.io.Serializable;

/**
 * 热搜
 */
public class SeachHot implements Serializable {

	private String series_id;
	/**
	 * count and rate are text, not numbers, so sorting them as strings would put "10" before "9".
	 */
	private String count;
	private String image_url;
	private String rate;
	private String series;

	public String getCount() {
		return count;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getRate() {
		return rate;
	}

	public String getSeries() {
		return series;
	}

	public String getSeries_id() {
		return series_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setSeries_id(String series_id) {
		this.series_id = series_id;
	}
}
