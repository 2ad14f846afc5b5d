/*
 * Page change listener for a GalleryView pager whose three callbacks are all empty, so scrolling
 * or selecting pages does no extra work.
 */
package com.norrevo.csyj.view.activity;

class GalleryPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final GalleryView view;

    GalleryPageChangeListener(GalleryView view) {
        this.view = view;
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
