/*
 * Describes a request to buy a vehicle: the wanted brand, series and model by id and name,
 * acceptable ranges for price, registration year and mileage, location fields, and the ids and
 * phone number of the user who placed it. Every value is held as a String, so numbers and years
 * are neither parsed nor range-checked here. toString renders all fields as one JSON-like object
 * in declaration order. Unlike most of the other chat entities it does not implement Serializable.
 */
package com.norrevo.csyj.entity.chat;

public class AskBuyItem {
	/**
	 * No access modifier is given, so each field can also be read and written directly by any
	 * class in this package, not only through the accessors.
	 */
	String brand_id;// 品牌ID
	String brand;// 品牌名称
	String series_name_id;// 车系ID
	String series_name;// 车系名称
	String model_name_id;// 车型 ID
	String model_name;// 车型名称
	String emission_standard;
	/**
	 * Each min/max pair is two independent strings: nothing here checks that either is numeric or
	 * that min is not above max, and a missing bound simply stays null.
	 */
	String min_price;// 最小可 接受价格
	String max_price;// 最大可 接受价格
	String min_licence_year;// 车辆最 小登记年
	String max_licence_year;// 车辆最 大登记年
	String min_mileage;// 车辆最 小公里数
	String max_mileage;// 车辆最 大公里数
	String city;// 意向城市
	String emission;
	String licence_addr;// 车辆最早地牌所在
	String demand_id;
	String transmit_id;// 关联车源ID
	String remark;
	/**
	 * demand_mobile and demand_user_id identify who placed the request, and toString includes both
	 * in its output.
	 */
	String demand_mobile;// 下单手机号
	String demand_user_id;// 下单用户ID

	public String getBrand() {
		return brand;
	}

	public String getBrand_id() {
		return brand_id;
	}

	public String getCity() {
		return city;
	}

	public String getDemand_id() {
		return demand_id;
	}

	public String getDemand_mobile() {
		return demand_mobile;
	}

	public String getDemand_user_id() {
		return demand_user_id;
	}

	public String getEmission() {
		return emission;
	}

	public String getEmission_standard() {
		return emission_standard;
	}

	public String getLicence_addr() {
		return licence_addr;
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

	public String getMin_licence_year() {
		return min_licence_year;
	}

	public String getMin_mileage() {
		return min_mileage;
	}

	public String getMin_price() {
		return min_price;
	}

	public String getModel_name() {
		return model_name;
	}

	public String getModel_name_id() {
		return model_name_id;
	}

	public String getRemark() {
		return remark;
	}

	public String getSeries_name() {
		return series_name;
	}

	public String getSeries_name_id() {
		return series_name_id;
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

	public void setCity(String city) {
		this.city = city;
	}

	public void setDemand_id(String demand_id) {
		this.demand_id = demand_id;
	}

	public void setDemand_mobile(String demand_mobile) {
		this.demand_mobile = demand_mobile;
	}

	public void setDemand_user_id(String demand_user_id) {
		this.demand_user_id = demand_user_id;
	}

	public void setEmission(String emission) {
		this.emission = emission;
	}

	public void setEmission_standard(String emission_standard) {
		this.emission_standard = emission_standard;
	}

	public void setLicence_addr(String licence_addr) {
		this.licence_addr = licence_addr;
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

	public void setMin_licence_year(String min_licence_year) {
		this.min_licence_year = min_licence_year;
	}

	public void setMin_mileage(String min_mileage) {
		this.min_mileage = min_mileage;
	}

	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}

	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}

	public void setModel_name_id(String model_name_id) {
		this.model_name_id = model_name_id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSeries_name(String series_name) {
		this.series_name = series_name;
	}

	public void setSeries_name_id(String series_name_id) {
		this.series_name_id = series_name_id;
	}

	public void setTransmit_id(String transmit_id) {
		this.transmit_id = transmit_id;
	}

	@Override
	public String toString() {
		// Builds the text by hand, wrapping every field in double quotes whether numeric or not. A
		// null field is appended as the four letters null, so brand_id "12" with a null brand
		// gives { "brand_id":"12", "brand":"null", ... }.
		StringBuffer buffer = new StringBuffer("{ ");
		// Only the first pair lacks a leading comma; every later pair starts with ", ", so no
		// trailing comma comes before the closing brace.
		buffer.append("\"brand_id\":\"").append(brand_id).append('"');
		buffer.append(", \"brand\":\"").append(brand).append('"');
		buffer.append(", \"series_name_id\":\"").append(series_name_id)
				.append('"');
		buffer.append(", \"series_name\":\"").append(series_name).append('"');
		buffer.append(", \"model_name_id\":\"").append(model_name_id)
				.append('"');
		buffer.append(", \"model_name\":\"").append(model_name).append('"');
		buffer.append(", \"emission_standard\":\"").append(emission_standard)
				.append('"');
		buffer.append(", \"min_price\":\"").append(min_price).append('"');
		buffer.append(", \"max_price\":\"").append(max_price).append('"');
		buffer.append(", \"min_licence_year\":\"").append(min_licence_year)
				.append('"');
		buffer.append(", \"max_licence_year\":\"").append(max_licence_year)
				.append('"');
		buffer.append(", \"min_mileage\":\"").append(min_mileage).append('"');
		buffer.append(", \"max_mileage\":\"").append(max_mileage).append('"');
		buffer.append(", \"city\":\"").append(city).append('"');
		buffer.append(", \"emission\":\"").append(emission).append('"');
		buffer.append(", \"licence_addr\":\"").append(licence_addr).append('"');
		buffer.append(", \"demand_id\":\"").append(demand_id).append('"');
		buffer.append(", \"transmit_id\":\"").append(transmit_id).append('"');
		buffer.append(", \"remark\":\"").append(remark).append('"');
		buffer.append(", \"demand_mobile\":\"").append(demand_mobile)
				.append('"');
		buffer.append(", \"demand_user_id\":\"").append(demand_user_id)
				.append('"');
		buffer.append('}');
		return buffer.toString();
	}

}
