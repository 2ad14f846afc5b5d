/*
 * Page-change listener registered on the owner's pager. Its three callbacks all do nothing, so
 * swiping changes no state in the owner.
 */
package com.norrevo.csyj.view.widget.imagepicker;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final PhotoEditeGalleryView owner;

    PageChangeListener(PhotoEditeGalleryView carDetailActivity) {
        this.owner = carDetailActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int value) {
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }
}
