/*
 * Fluent holder of the settings a banner needs: title, host ListView, ad list and indicator dot
 * backgrounds. Each setter returns this so calls can chain, and nothing is validated or copied.
 */
package com.norrevo.csyj.view.view;

import android.widget.ListView;

import com.norrevo.csyj.entity.AdsModel;

import java.util.List;

/**
 * <p>
 * 文件描述：添加该Banner的必须配置类
 */
public class AdsBannerConfig {

    /**
     * 标题
     */
    String title;

    /**
     * 添加的ListView
     */
    ListView listView;

    /**
     * 广告资源
     */
    List<AdsModel> ads;

    /**
     * 指示点的背景资源，[0]未选中，[1]选中
     */
    int[] sizes;


    public AdsBannerConfig setListView(ListView listView) {

        this.listView = listView;
        return this;
    }

    public AdsBannerConfig setTitle(String title) {

        this.title = title;
        return this;
    }

    public AdsBannerConfig setAds(List<AdsModel> ads) {

        this.ads = ads;
        return this;
    }

    /**
     * Expects at least two drawable resource ids, [0] for unselected dots and [1] for the selected
     * one. Readers index both slots, so a shorter array fails when the dots are drawn.
     */
    public AdsBannerConfig setSizes(int[] sizes) {

        this.sizes = sizes;
        return this;
    }

    public String getTitle() {

        return title;
    }

    public ListView getListView() {

        return listView;
    }

    public List<AdsModel> getAds() {

        return ads;
    }

    public int[] getSizes() {

        return sizes;
    }
}
