/*
 * Describes one car in a list: ids, city, flags, price fields, tags, transmit details and
 * selection state, all as mutable fields with direct accessors. Most flags are ints that read 0
 * until set, while is_transmit and transmit_id fall back to "0", the first through its initializer
 * and the second inside its getter. It is Serializable and holds only Strings and ints, so a whole
 * item can be written with Java serialization.
 */
package com.norrevo.csyj.entity;

import java.io.Serializable;

/**
 * 车辆item封装
 */
public class CarItemEntity implements Serializable {
    private String car_id;
    private String city;
    private String ex_id;      //车辆款式ID
    private String favourite_id; //收藏ID
    /**
     * The int flags below default to 0, so an item built without them reports 0 from each getter.
     */
    private int is_cyhz;
    private int is_first;      //是否首家
    private int is_read; //是否已阅
    /**
     * Initialized to "0", so an unset item does not return null from getIs_transmit; calling
     * setIs_transmit(null) can still make it null.
     */
    private String is_transmit = "0"; //是否已转发
    /**
     * The field itself may stay null; getTransmit_id turns that into "0", so callers see a missing
     * value and "0" as the same.
     */
    private String transmit_id; //转发ID
    /**
     * itemState and select are plain ints touched only by their own accessors here; both read 0
     * until set.
     */
    private int itemState;
    private String license_date; //上牌日期
    private String pg_dt;
    /**
     * Prices and the spread are Strings, so no arithmetic or formatting happens in this class.
     */
    private String price; //车辆报价
    private String price_spread; //指导差价
    private int price_trend; //报价走势
    private int publisher_type; //发布者类型
    private String relationship; //关系
    private String remark_audio_url; //语音描述URL

    private int select; //是否选中
    private String t1; //第一个标签
    private String t2; //第二个标签
    private String title; //车型款式
    private String title_img_url; //车辆照片URL
    private String transmit_city; //转发城市
    private String transmit_price; //转发价格

    public String getCar_id() {
        return car_id;
    }

    public String getCity() {
        return city;
    }

    public String getEx_id() {
        return ex_id;
    }

    public String getFavourite_id() {
        return favourite_id;
    }

    public int getIs_cyhz() {
        return is_cyhz;
    }

    public int getIs_first() {
        return is_first;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getIs_transmit() {
        return is_transmit;
    }

    public int getItemState() {
        return itemState;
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

    public String getPrice_spread() {
        return price_spread;
    }

    public int getPrice_trend() {
        return price_trend;
    }

    public int getPublisher_type() {
        return publisher_type;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRemark_audio_url() {
        return remark_audio_url;
    }

    public int getSelect() {
        return select;
    }

    public String getT1() {
        return t1;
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

    public String getTransmit_city() {
        return transmit_city;
    }

    /**
     * 转发ID，未设置时为"0"
     */
    public String getTransmit_id() {
        return transmit_id == null ? "0" : transmit_id;
    }

    public String getTransmit_price() {
        return transmit_price;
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

    public void setFavourite_id(String favourite_id) {
        this.favourite_id = favourite_id;
    }

    public void setIs_cyhz(int is_cyhz) {
        this.is_cyhz = is_cyhz;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    /**
     * Accepts any string, including null, and is not checked against transmit_id.
     */
    public void setIs_transmit(String is_transmit) {
        this.is_transmit = is_transmit;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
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

    public void setPrice_spread(String price_spread) {
        this.price_spread = price_spread;
    }

    public void setPrice_trend(int price_trend) {
        this.price_trend = price_trend;
    }

    public void setPublisher_type(int publisher_type) {
        this.publisher_type = publisher_type;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRemark_audio_url(String remark_audio_url) {
        this.remark_audio_url = remark_audio_url;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setT1(String t1) {
        this.t1 = t1;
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

    public void setTransmit_city(String transmit_city) {
        this.transmit_city = transmit_city;
    }

    /**
     * A null stored here is allowed; getTransmit_id then reports "0".
     */
    public void setTransmit_id(String transmit_id) {
        this.transmit_id = transmit_id;
    }

    public void setTransmit_price(String transmit_price) {
        this.transmit_price = transmit_price;
    }
}
