package com.norrevo.csyj.view.activity;

import android.os.Handler;
import android.os.Message;

class AdsRotateHandler extends Handler{
	final WecomeAds ads;

	AdsRotateHandler(WecomeAds ads){
		this.ads = ads;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Wraps the index into 0 to getCount()-1. For example, index 5 with 3 ads shows page
		// 2, and getCount must not be 0.
		this.ads.adsPager.setCurrentItem(this.ads.pageIndex % this.ads.adsAdapter.getCount());
	}
}
