/*
 * Holds one car's entry in a price report: car and transmit identifiers, an is_self flag, a price,
 * a changed price and a license date. All of them are kept as Strings behind plain getters and
 * setters. Nothing is parsed here, so any numeric, boolean or date meaning of the strings is left
 * to the code that reads them.
 */
package com.norrevo.csyj.view.view.reportprice;

public class ReportPriceUnitModel {
    String car_id;
    String transmit_id;
    String is_self;

    String price;
    String price_changed;
    String license_date;

    public String getCar_id() {
        return car_id;
    }

    public String getIs_self() {
        return is_self;
    }

    public String getLicense_date() {
        return license_date;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_changed() {
        return price_changed;
    }

    public String getTransmit_id() {
        return transmit_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public void setLicense_date(String license_date) {
        this.license_date = license_date;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_changed(String price_changed) {
        this.price_changed = price_changed;
    }

    public void setTransmit_id(String transmit_id) {
        this.transmit_id = transmit_id;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ReportPriceUnitModel{");
        sb.append("car_id='").append(car_id).append('\'');
        sb.append(", transmit_id='").append(transmit_id).append('\'');
        sb.append(", is_self='").append(is_self).append('\'');
        sb.append(", price='").append(price).append('\'');
        sb.append(", price_changed='").append(price_changed).append('\'');
        sb.append(", license_date='").append(license_date).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
