/*
 * Describes the car attached to an enquiry: brand, model, series, id, colour, emission data,
 * licence place and date, mileage, a title and a list of image URLs. All fields are
 * package-private Strings or a List<String> with direct getters and setters, so values such as
 * mileage and dates are kept as text exactly as set. Nothing is computed or validated in this
 * class.
 */
package com.norrevo.csyj.entity;

import java.util.List;

public class EnquiryCar {

    /**
     * Fields are package-private, so other classes in this package can read and write them without
     * going through the accessors.
     */
    String brand;
    String car_id;
    /**
     * The image list is stored and returned by reference and stays null until setCar_title_url is
     * called, so callers iterating it need a null check first.
     */
    List<String> car_title_url;
    String color;
    /**
     * emission_standard and emissions are separate text fields; nothing here links one to the
     * other.
     */
    String emission_standard;
    String emissions;
    String licence_addr;
    String licence_date;
    String mileage;
    String model;
    String series_name;
    String title;

    public String getBrand() {
        return brand;
    }

    public String getCar_id() {
        return car_id;
    }

    public List<String> getCar_title_url() {
        return car_title_url;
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

    public String getLicence_addr() {
        return licence_addr;
    }

    public String getLicence_date() {
        return licence_date;
    }

    public String getMileage() {
        return mileage;
    }

    public String getModel() {
        return model;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getTitle() {
        return title;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_title_url(List<String> car_title_url) {
        this.car_title_url = car_title_url;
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

    public void setLicence_addr(String licence_addr) {
        this.licence_addr = licence_addr;
    }

    public void setLicence_date(String licence_date) {
        this.licence_date = licence_date;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
