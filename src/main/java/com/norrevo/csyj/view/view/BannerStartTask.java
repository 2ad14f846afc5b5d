/*
 * Posted by BannerImageLoader once the last page's image arrives. It reaches the banner through
 * the loader and starts auto-scroll.
 */
package com.norrevo.csyj.view.view;

class BannerStartTask implements Runnable {

    private final BannerImageLoader loader;

    BannerStartTask(BannerImageLoader loader) {

        this.loader = loader;
    }

    @Override
    public void run() {

        loader.banner.startAutoScroll();

    }
}
