/*
 * Moves the banner's pager to the owner's current page each time a message arrives, wrapping the
 * index by page count.
 */
package com.norrevo.csyj.view.view;

import android.os.Handler;
import android.os.Message;

class BannerHandler2 extends Handler {
    final BannerView2 owner;
    BannerHandler2(BannerView2 view) {
        owner = view;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The modulo keeps the index in range: with currentPage 7 and 3 pages, page 1 is selected.
        owner.viewPager.setCurrentItem(owner.currentPage % owner.adapter.getCount());
    }
}
