/*
 * Groups two cached reference lists, brands in brand_series and regions in geos, each paired with
 * its own version string, plus an int flag with a version of its own. Fields are package-private
 * and the accessors store and return the lists by reference, so a change made through a returned
 * list is seen by every holder of this object.
 */
package com.norrevo.csyj.entity;

import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;

import java.util.List;

/**
 * 品牌信息封装实体
 */
public class CacheCity_Brand {
    List<BrandEntity> brand_series;
    String brand_series_cache_version;// 车系品牌版本
    /**
     * An int, so it reads 0 until set, while its companion version string stays null.
     */
    int enable_flag_1;
    String enable_flag_1_version;
    String geo_cache_version; // 城市版本
    /**
     * Region list of ProvinceEntity items; null until setGeos is called.
     */
    List<ProvinceEntity> geos;

    public List<BrandEntity> getBrand_series() {
        return brand_series;
    }

    public String getBrand_series_cache_version() {
        return brand_series_cache_version;
    }

    public int getEnable_flag_1() {
        return enable_flag_1;
    }

    public String getEnable_flag_1_version() {
        return enable_flag_1_version;
    }

    public String getGeo_cache_version() {
        return geo_cache_version;
    }

    public List<ProvinceEntity> getGeos() {
        return geos;
    }

    public void setBrand_series(List<BrandEntity> brand_series) {
        this.brand_series = brand_series;
    }

    public void setBrand_series_cache_version(String brand_series_cache_version) {
        this.brand_series_cache_version = brand_series_cache_version;
    }

    public void setEnable_flag_1(int enable_flag_1) {
        this.enable_flag_1 = enable_flag_1;
    }

    public void setEnable_flag_1_version(String enable_flag_1_version) {
        this.enable_flag_1_version = enable_flag_1_version;
    }

    public void setGeo_cache_version(String geo_cache_version) {
        this.geo_cache_version = geo_cache_version;
    }

    public void setGeos(List<ProvinceEntity> geos) {
        this.geos = geos;
    }
}
