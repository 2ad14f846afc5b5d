/*
 * Flat set of car attributes nested under the detail of buy-request and price-inquiry entries.
 * Every value is a String, so Gson stores numeric JSON values such as prices or mileage as their
 * text, and callers must parse them themselves. A key the JSON omits leaves its field null. The
 * fields are package-private, so code in the same package can read them directly, bypassing the
 * accessors.
 */
package com.norrevo.csyj.entity.dynamic;

import java.io.Serializable;

//动态 车辆信息
public class DynamicCarInfo implements Serializable {
	/**
	 * Location text: area and city are separate keys, and licence_addr below is a third,
	 * independent one.
	 */
	String area;
	String brand;
	/**
	 * Ids come paired with display names (brand_id with brand, model_name_id with model_name,
	 * series_name_id with series_name); nothing here checks that a pair agrees.
	 */
	String brand_id;
	/**
	 * Stored independently from the car_id on DynamicDetailBegBuyInfo; no code here keeps the two
	 * in step.
	 */
	String car_id;
	String car_title_url;
	String city;
	String color;
	String emission_standard;
	String emissions;
	String first_publish_date;
	/**
	 * A flag kept as text, so its true/false encoding depends on what the JSON sends.
	 */
	String is_first;
	String licence_addr;
	/**
	 * licence_date and license_date are two distinct JSON keys with separate fields; a payload
	 * that fills one leaves the other null.
	 */
	String licence_date;
	String license_date;
	/**
	 * The min_ and max_ fields form ranges for licence year, mileage and price, while mileage and
	 * price hold single values; no code here checks min against max.
	 */
	String max_licence_year;
	String max_mileage;
	String max_price;
	String mileage;
	String min_licence_year;
	String min_mileage;
	String min_price;
	String model;
	String model_name;
	String model_name_id;
	String price;
	String publisher_type;
	String series_name;
	String series_name_id;
	String t2;
	/**
	 * title and title_img_url are separate from car_title_url; each maps to its own key.
	 */
	String title;
	String title_img_url;
	
	
	/**
	 * Accessors only return the stored reference and apply no defaults, so expect null for absent
	 * keys.
	 */
	public String getArea() {
		return area;
	}
	public String getBrand() {
		return brand;
	}
	public String getBrand_id() {
		return brand_id;
	}
	public String getCar_id() {
		return car_id;
	}
	public String getCar_title_url() {
		return car_title_url;
	}
	public String getCity() {
		return city;
	}
	public String getColor() {
		return color;
	}
	public String getEmission_standard() {
		return emission_standard;
	}
	public String getEmissions() {
		return emissions;
	}
	public String getFirst_publish_date() {
		return first_publish_date;
	}
	public String getIs_first() {
		return is_first;
	}
	public String getLicence_addr() {
		return licence_addr;
	}
	public String getLicence_date() {
		return licence_date;
	}
	public String getLicense_date() {
		return license_date;
	}
	public String getMax_licence_year() {
		return max_licence_year;
	}
	public String getMax_mileage() {
		return max_mileage;
	}
	public String getMax_price() {
		return max_price;
	}
	public String getMileage() {
		return mileage;
	}
	public String getMin_licence_year() {
		return min_licence_year;
	}
	public String getMin_mileage() {
		return min_mileage;
	}
	public String getMin_price() {
		return min_price;
	}
	public String getModel() {
		return model;
	}
	public String getModel_name() {
		return model_name;
	}
	public String getModel_name_id() {
		return model_name_id;
	}
	public String getPrice() {
		return price;
	}
	public String getPublisher_type() {
		return publisher_type;
	}
	public String getSeries_name() {
		return series_name;
	}
	public String getSeries_name_id() {
		return series_name_id;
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
	/**
	 * Setters overwrite the stored value without validation or trimming.
	 */
	public void setArea(String area) {
		this.area = area;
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
	public void setCar_title_url(String car_title_url) {
		this.car_title_url = car_title_url;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setEmission_standard(String emission_standard) {
		this.emission_standard = emission_standard;
	}
	public void setEmissions(String emissions) {
		this.emissions = emissions;
	}
	public void setFirst_publish_date(String first_publish_date) {
		this.first_publish_date = first_publish_date;
	}
	public void setIs_first(String is_first) {
		this.is_first = is_first;
	}
	public void setLicence_addr(String licence_addr) {
		this.licence_addr = licence_addr;
	}
	public void setLicence_date(String licence_date) {
		this.licence_date = licence_date;
	}
	public void setLicense_date(String license_date) {
		this.license_date = license_date;
	}
	public void setMax_licence_year(String max_licence_year) {
		this.max_licence_year = max_licence_year;
	}
	public void setMax_mileage(String max_mileage) {
		this.max_mileage = max_mileage;
	}
	public void setMax_price(String max_price) {
		this.max_price = max_price;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public void setMin_licence_year(String min_licence_year) {
		this.min_licence_year = min_licence_year;
	}
	public void setMin_mileage(String min_mileage) {
		this.min_mileage = min_mileage;
	}
	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}
	public void setModel_name_id(String model_name_id) {
		this.model_name_id = model_name_id;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPublisher_type(String publisher_type) {
		this.publisher_type = publisher_type;
	}
	public void setSeries_name(String series_name) {
		this.series_name = series_name;
	}
	public void setSeries_name_id(String series_name_id) {
		this.series_name_id = series_name_id;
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

}
