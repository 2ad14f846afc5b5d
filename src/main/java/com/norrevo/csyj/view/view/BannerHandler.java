/*
 * On any message, moves the banner's pager to currentPage modulo the adapter's page count, so an
 * index past the end wraps around.
 */
package com.norrevo.csyj.view.view;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler
{

    final BannerView banner;

    BannerHandler(BannerView bannerView) {
        this.banner = bannerView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Example: with 3 pages and currentPage 4, the pager goes to page 1.
        banner.viewPager.setCurrentItem(banner.currentPage
                % banner.pagerAdapter.getCount());
    }
}
