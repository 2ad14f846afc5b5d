/*
 * On each page selection it records the current page in the banner, shared with the timer task. It
 * then resizes the pager to the width and height cached in that page's tag and moves the selected
 * dot background to the matching indicator child.
 */
package com.norrevo.csyj.view.view;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

/**
 * <p>
 * 文件描述：轮播图翻页时调整ViewPager尺寸并更新指示点
 */
class BannerPageListener2 implements ViewPager.OnPageChangeListener {

    private final BannerView2 banner;

    BannerPageListener2(BannerView2 banner) {

        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {

        banner.currentPage = position;
        // The tag stays null until the page's bitmap has loaded; until then the pager keeps its
        // current size.
        int[] sizes = (int[]) banner.adapter.getPages().get(position).getTag();
        if (sizes != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.viewPager.getLayoutParams();
            params.width = sizes[0];
            params.height = sizes[1];
            banner.viewPager.setLayoutParams(params);
        }

        // Every dot is reset to background [0] before the selected one gets [1]. The indicator
        // needs a child at each page position.
        int childCount = banner.indicatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            banner.indicatorLayout.getChildAt(i).setBackgroundResource(banner.builder.getSizes()[0]);
        }

        banner.indicatorLayout.getChildAt(position).setBackgroundResource(banner.builder.getSizes()[1]);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
