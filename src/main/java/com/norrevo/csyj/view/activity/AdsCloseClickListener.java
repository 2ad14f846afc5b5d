/*
 * Close-button handler for the ads screen; a tap finishes WecomeAds at once.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class AdsCloseClickListener implements View.OnClickListener{
	final WecomeAds ads;

	AdsCloseClickListener(WecomeAds ads){
		this.ads = ads;
	}

	@Override
	public void onClick(View view) {
		this.ads.finish();
	}
}
