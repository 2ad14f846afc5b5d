/*
 * Holds one bound vehicle's descriptive strings and its list of MixedCarItem statistics. The put
 * chain hands the car to each drawing layer, and of its fields the histogram and text layers read
 * only stat_info.
 */
package com.norrevo.csyj.view.widget.mixed;

import java.util.List;

/**
 * 绑定的车辆
 */

public class MixedCar {

    String city;
    String brand_id;
    String brand;
    String series_id;
    String series;
    String licence_year;

    public String getBrand() {
        return brand;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getCity() {
        return city;
    }

    public String getLicence_year() {
        return licence_year;
    }

    public String getSeries() {
        return series;
    }

    public String getSeries_id() {
        return series_id;
    }

    /**
     * Returns the stored list reference, which the histogram and text layers keep from put. They
     * copy it again on every draw, so changes to the list show up on their next draw.
     */
    public List<MixedCarItem> getStat_info() {
        return stat_info;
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

    public void setLicence_year(String licence_year) {
        this.licence_year = licence_year;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setStat_info(List<MixedCarItem> stat_info) {
        this.stat_info = stat_info;
    }

    List<MixedCarItem> stat_info;

    @Override
    public String toString() {
        // Prints every field. stat_info is rendered by the list's own toString, so each
        // MixedCarItem appears in Object's default class-and-hash form.
        return "MixedCar{" +
                "city='" + city + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", brand='" + brand + '\'' +
                ", series_id='" + series_id + '\'' +
                ", series='" + series + '\'' +
                ", licence_year='" + licence_year + '\'' +
                ", stat_info=" + stat_info +
                '}';
    }

}
