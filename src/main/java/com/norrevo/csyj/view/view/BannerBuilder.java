/*
 * Holds the page views and the two indicator drawable ids that BannerView reads when it builds its
 * pager; each setter returns the builder so calls can be chained.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import java.util.List;

public class BannerBuilder
{
    List<? extends View> views;
    /**
     * Only slots 0 and 1 are read: slot 0 is the drawable for an unselected dot, slot 1 for the
     * selected dot.
     */
    int[] indicatorResIds;

    /**
     * 设置要显示的各个页面
     * 
     * @param pages List数组
     * @return Builder本身
     */
    public BannerBuilder setViews(List<? extends View> pages) {
        this.views = pages;
        return this;
    }

    /**
     * 设置资源图片数组
     * 
     * @param indicatorResIds 指示器资源图片数组
     */
    public BannerBuilder setIndicatorResIds(int[] indicatorResIds) {
        this.indicatorResIds = indicatorResIds;
        return this;
    }

    public List<? extends View> getViews() {
        return views;
    }

    public int[] getIndicatorResIds() {
        return indicatorResIds;
    }
}
