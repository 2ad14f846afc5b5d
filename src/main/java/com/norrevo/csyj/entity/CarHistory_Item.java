/*
 * One entry of a car's history list: when it was published, on which site, at what price, whether
 * it was the first listing, and an optional link. Every field is a String, so dates, prices and
 * flags pass through without parsing or validation.
 */
package com.norrevo.csyj.entity;

/**
 * 车辆历史的history列表元素
 */
public class CarHistory_Item {
    private String publish_date;
    private String site; //来源平台
    private String price;
    private String is_first; //是否为首家

    /**
     * is_link, url and site_raw are read and written like the other fields but do not appear in
     * toString.
     */
    private String is_link;
    private String url;
    private String site_raw;

    public String getIs_first() {
        return is_first;
    }

    public String getIs_link() {
        return is_link;
    }

    public String getPrice() {
        return price;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getSite() {
        return site;
    }

    public String getSite_raw() {
        return site_raw;
    }

    public String getUrl() {
        return url;
    }

    public void setIs_first(String is_first) {
        this.is_first = is_first;
    }

    public void setIs_link(String is_link) {
        this.is_link = is_link;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSite_raw(String site_raw) {
        this.site_raw = site_raw;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints publish_date, site, price and is_first only, each in single quotes, with null
        // fields shown as null.
        return "CarHistory_Item{" +
                "publish_date='" + publish_date + '\'' +
                ", site='" + site + '\'' +
                ", price='" + price + '\'' +
                ", is_first='" + is_first + '\'' +
                '}';
    }
}
