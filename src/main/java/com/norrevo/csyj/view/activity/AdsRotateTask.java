/*
 * Timer tick for the ad carousel. It asks the handler to show the page at pageIndex, then sets
 * pageIndex to one past the page currently shown.
 */
package com.norrevo.csyj.view.activity;

import java.util.TimerTask;

class AdsRotateTask extends TimerTask {
	final WecomeAds ads;

	AdsRotateTask(WecomeAds ads){
		this.ads = ads;
	}

	@Override
	public void run() {
		this.ads.handler.sendEmptyMessage(0);
		this.ads.pageIndex = this.ads.adsPager.getCurrentItem();
		this.ads.pageIndex ++;
	}
}
