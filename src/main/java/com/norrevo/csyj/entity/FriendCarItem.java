/*
 * Describes one car record: city, price, title, several dates, ids, an image URL, a relationship
 * value, and read and forward markers. Every field is a String with package access, so other
 * classes in this package may set the fields directly. Nothing here turns the dates or the price
 * into numbers or checks their format.
 */
package com.norrevo.csyj.entity;

public class FriendCarItem {
	/**
	 * The dates are kept as text in whatever format they arrive. Comparing them as strings orders
	 * them correctly only if that format is fixed-width and puts the year first.
	 */
	String city;
	String price;
	String title;
	String update_date;
	String car_id;
	String ex_id;
	String pg_dt;
	String publish_date;
	String title_img_url;
	String license_date;
	String t2;
	String relationship;
	/**
	 * is_read and is_transmit are text, not booleans, so callers must compare them against the
	 * exact strings the data uses.
	 */
	String is_read;
	String transmit_date;
	String transmit_id;
	String is_transmit;

	public String getCar_id() {
		return car_id;
	}

	public String getCity() {
		return city;
	}

	public String getEx_id() {
		return ex_id;
	}

	public String getIs_read() {
		return is_read;
	}

	public String getIs_transmit() {
		return is_transmit;
	}

	public String getLicense_date() {
		return license_date;
	}

	public String getPg_dt() {
		return pg_dt;
	}

	public String getPrice() {
		return price;
	}

	public String getPublish_date() {
		return publish_date;
	}

	public String getRelationship() {
		return relationship;
	}

	public String getT2() {
		return t2;
	}

	public String getTitle() {
		return title;
	}

	public String getTitle_img_url() {
		return title_img_url;
	}

	public String getTransmit_date() {
		return transmit_date;
	}

	public String getTransmit_id() {
		return transmit_id;
	}

	public String getUpdate_date() {
		return update_date;
	}

	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setEx_id(String ex_id) {
		this.ex_id = ex_id;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public void setIs_transmit(String is_transmit) {
		this.is_transmit = is_transmit;
	}

	public void setLicense_date(String license_date) {
		this.license_date = license_date;
	}

	public void setPg_dt(String pg_dt) {
		this.pg_dt = pg_dt;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public void setT2(String t2) {
		this.t2 = t2;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitle_img_url(String title_img_url) {
		this.title_img_url = title_img_url;
	}

	public void setTransmit_date(String transmit_date) {
		this.transmit_date = transmit_date;
	}

	public void setTransmit_id(String transmit_id) {
		this.transmit_id = transmit_id;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}

}
