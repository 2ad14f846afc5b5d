/*
 * Collects car search filters as Strings: city, brand, series, publisher type, an ordering value,
 * and min and max bounds for price and licence year. Setters store values unchecked, so a minimum
 * above its maximum or a non-numeric price is kept as given.
 */
package com.norrevo.csyj.entity;

import android.content.Context;

import java.io.Serializable;

/**
 * 查车条件封装
 */
public class CarSearchConfig implements Serializable {
    private Context context;
    /**
     * Every filter except max_licence_year starts as an empty string, so its getter returns a
     * non-null value unless a caller sets null.
     */
    private String city_id = "";
    private String brand_id = "";
    private String series_id = "";
    private String publisher_type = ""; //发布者类型
    private String fresh_order = "";
    /**
     * Price and year bounds stay text; no parsing or range check is done here.
     */
    private String min_price = "";
    private String max_price = "";
    /**
     * No initializer, so getMax_licence_year returns null until set, unlike min_licence_year which
     * starts empty.
     */
    private String max_licence_year;
    private String min_licence_year = "";

    public String getBrand_id() {
        return brand_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getFresh_order() {
        return fresh_order;
    }

    public String getMax_licence_year() {
        return max_licence_year;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getMin_licence_year() {
        return min_licence_year;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getPublisher_type() {
        return publisher_type;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setFresh_order(String fresh_order) {
        this.fresh_order = fresh_order;
    }

    public void setMax_licence_year(String max_licence_year) {
        this.max_licence_year = max_licence_year;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setMin_licence_year(String min_licence_year) {
        this.min_licence_year = min_licence_year;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setPublisher_type(String publisher_type) {
        this.publisher_type = publisher_type;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }
}
