/*
 * Holds one statistics entry of a MixedCar, with every value kept as a raw string. MixedHistogram
 * parses volume and volume_ly with Integer.valueOf to size its bars. MixedText shows stat_date as
 * an axis label. The remaining fields only pass through these getters and setters.
 */
package com.norrevo.csyj.view.widget.mixed;

/**
 * @category 车辆查询的宝典
 */

public class MixedCarItem {

    String volume;
    String min_price_ly;
    String max_price;
    String volume_ly;
    String mean;
    String min_price;
    String max_price_ly;
    String stat_date;
    String mean_ly;

    public String getMax_price() {
        return max_price;
    }

    public String getMax_price_ly() {
        return max_price_ly;
    }

    public String getMean() {
        return mean;
    }

    public String getMean_ly() {
        return mean_ly;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMin_price_ly() {
        return min_price_ly;
    }

    public String getStat_date() {
        return stat_date;
    }

    /**
     * When the histogram draws, this must be a decimal integer string. Integer.valueOf throws
     * NumberFormatException on null, empty or non-numeric text such as "12.5".
     */
    public String getVolume() {
        return volume;
    }

    /**
     * Parsed like volume but scaled against the largest volume, so a volume_ly above that maximum
     * gives a bar taller than the available height.
     */
    public String getVolume_ly() {
        return volume_ly;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setMax_price_ly(String max_price_ly) {
        this.max_price_ly = max_price_ly;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public void setMean_ly(String mean_ly) {
        this.mean_ly = mean_ly;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setMin_price_ly(String min_price_ly) {
        this.min_price_ly = min_price_ly;
    }

    public void setStat_date(String stat_date) {
        this.stat_date = stat_date;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setVolume_ly(String volume_ly) {
        this.volume_ly = volume_ly;
    }

}
