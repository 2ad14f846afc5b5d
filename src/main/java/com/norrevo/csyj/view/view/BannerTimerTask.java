/*
 * Runs on the timer's thread. It sends message 0 to the banner's handler and then advances the
 * shared current page count by one.
 */
package com.norrevo.csyj.view.view;

import java.util.TimerTask;

class BannerTimerTask extends TimerTask {

    private final BannerView2 banner;

    BannerTimerTask(BannerView2 banner) {

        this.banner = banner;
    }

    @Override
    public void run() {

        banner.handler.sendEmptyMessage(0);

        banner.currentPage += 1;

    }


}
