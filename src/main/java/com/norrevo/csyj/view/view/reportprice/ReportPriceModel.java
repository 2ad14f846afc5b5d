/*
 * Plain data holder for a price report on one car series: brand and series identifiers and names,
 * a city, start and end dates, a list of license years and a list of per-car entries. Every field
 * is a String or a List, exposed through a matching getter and setter with no checks or
 * conversion. The fields are package-private and start out null, so readers must expect null for
 * anything that was never set. The setters store the lists they are given by reference.
 */
package com.norrevo.csyj.view.view.reportprice;

import java.util.List;

public class ReportPriceModel {
    String series_id;
    String brand_id;
    String brand;
    String series_name;
    String series_name_id;
    String city;
    String start_date;
    String end_date;
    List<String> license_years;
    /**
     * Per-car rows, one ReportPriceUnitModel each, holding that car's price data.
     */
    List<ReportPriceUnitModel> cars;

    public String getBrand() {
        return brand;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public List<ReportPriceUnitModel> getCars() {
        return cars;
    }

    public String getCity() {
        return city;
    }

    public String getEnd_date() {
        return end_date;
    }

    public List<String> getLicense_years() {
        return license_years;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getSeries_name_id() {
        return series_name_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCars(List<ReportPriceUnitModel> cars) {
        this.cars = cars;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setLicense_years(List<String> license_years) {
        this.license_years = license_years;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setSeries_name_id(String series_name_id) {
        this.series_name_id = series_name_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
