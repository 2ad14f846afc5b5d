/*
 * Describes one car's listing history: a header of title, city, flags, publisher type and photo
 * URL, plus a list of CarHistory_Item entries, one per past listing. Flags such as is_first and
 * is_cyhz are kept as Strings here, unlike CarItemEntity where the same names are ints. Accessors
 * are direct, and toString prints the list through each item's own toString.
 */
package com.norrevo.csyj.entity;

import java.util.List;

/**
 * 车辆历史详情
 */
public class CarHistory {
    private String title; //车型款式
    private String city;
    private String is_first; //是否为首家
    private String is_cyhz;
    private String publisher_type;
    private String title_img_url;
    /**
     * Stored by reference; null until setHistory is called, in which case toString prints
     * history=null.
     */
    private List<CarHistory_Item> history;

    public String getCity() {
        return city;
    }

    public List<CarHistory_Item> getHistory() {
        return history;
    }

    public String getIs_cyhz() {
        return is_cyhz;
    }

    public String getIs_first() {
        return is_first;
    }

    public String getPublisher_type() {
        return publisher_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_img_url() {
        return title_img_url;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHistory(List<CarHistory_Item> history) {
        this.history = history;
    }

    public void setIs_cyhz(String is_cyhz) {
        this.is_cyhz = is_cyhz;
    }

    public void setIs_first(String is_first) {
        this.is_first = is_first;
    }

    public void setPublisher_type(String publisher_type) {
        this.publisher_type = publisher_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_img_url(String title_img_url) {
        this.title_img_url = title_img_url;
    }

    @Override
    public String toString() {
        // Nested items render inline via CarHistory_Item.toString, so that class decides how much
        // of each entry appears here.
        return "CarHistory{" +
                "title='" + title + '\'' +
                ", city='" + city + '\'' +
                ", is_first='" + is_first + '\'' +
                ", is_cyhz='" + is_cyhz + '\'' +
                ", publisher_type='" + publisher_type + '\'' +
                ", title_img_url='" + title_img_url + '\'' +
                ", history=" + history +
                '}';
    }
}
