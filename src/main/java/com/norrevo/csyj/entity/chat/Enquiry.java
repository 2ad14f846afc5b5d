/*
 * Describes a price enquiry about a specific vehicle listing: the listing id, title and title
 * image, colour, brand, series and model by id and name, mileage, first registration date, city
 * and licence place, plus the enquiry id. Every field is a package-private String with a plain
 * getter and setter, so other classes in this package can also access the fields directly. There
 * is no toString, equals or hashCode, so two instances compare by identity, and the class does not
 * implement Serializable.
 */
package com.norrevo.csyj.entity.chat;

public class Enquiry {
	String car_id;// 车源ID
	String color;// 车身颜色
	String series_name;// 车系名称
	String series_name_id;// 车系ID
	String model_name;// 车型名称
	String model_name_id;// 车型ID
	String emission_standard;
	String emission;
	String title;// 车源标题
	String title_img_url;// 标题图
	/**
	 * Mileage and registration date are kept as raw strings with no unit conversion or date
	 * parsing here, so their format is whatever the caller supplies.
	 */
	String mileage;// 车源已行驶公里数
	String license_date;// 首次上牌时间
	String brand;// 品牌名称
	String city;// 车源所在城市
	/**
	 * This id belongs to the enquiry itself, while car_id names the listing it asks about.
	 */
	String enquiry_id;// 询价ID
	String brand_id;// 车源品牌ID
	String licence_addr;// 上牌地
	String transmit_id;

	public String getBrand() {
		return brand;
	}

	public String getBrand_id() {
		return brand_id;
	}

	public String getCar_id() {
		return car_id;
	}

	public String getCity() {
		return city;
	}

	public String getColor() {
		return color;
	}

	public String getEmission() {
		return emission;
	}

	public String getEmission_standard() {
		return emission_standard;
	}

	public String getEnquiry_id() {
		return enquiry_id;
	}

	public String getLicence_addr() {
		return licence_addr;
	}

	public String getLicense_date() {
		return license_date;
	}

	public String getMileage() {
		return mileage;
	}

	public String getModel_name() {
		return model_name;
	}

	public String getModel_name_id() {
		return model_name_id;
	}

	public String getSeries_name() {
		return series_name;
	}

	public String getSeries_name_id() {
		return series_name_id;
	}

	public String getTitle() {
		return title;
	}

	public String getTitle_img_url() {
		return title_img_url;
	}

	public String getTransmit_id() {
		return transmit_id;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setEmission(String emission) {
		this.emission = emission;
	}

	public void setEmission_standard(String emission_standard) {
		this.emission_standard = emission_standard;
	}

	public void setEnquiry_id(String enquiry_id) {
		this.enquiry_id = enquiry_id;
	}

	public void setLicence_addr(String licence_addr) {
		this.licence_addr = licence_addr;
	}

	public void setLicense_date(String license_date) {
		this.license_date = license_date;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}

	public void setModel_name_id(String model_name_id) {
		this.model_name_id = model_name_id;
	}

	public void setSeries_name(String series_name) {
		this.series_name = series_name;
	}

	public void setSeries_name_id(String series_name_id) {
		this.series_name_id = series_name_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitle_img_url(String title_img_url) {
		this.title_img_url = title_img_url;
	}

	public void setTransmit_id(String transmit_id) {
		this.transmit_id = transmit_id;
	}

}
