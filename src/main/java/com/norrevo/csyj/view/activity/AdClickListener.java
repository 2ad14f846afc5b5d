/*
 * Handles a tap on an ad image on the WecomeAds screen. It first reports the click to the server,
 * then opens the ad's link in a web view and finishes the ads screen. A failure while encoding or
 * sending the report is only printed, so navigation still happens.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.entity.AdsModel;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;
import com.netroid.image.NetworkImageView;

import java.net.URLEncoder;

class AdClickListener implements View.OnClickListener {
	final AdsModel model;
	final NetworkImageView imageView;
	final WecomeAds ads;

	AdClickListener(final WecomeAds ads, AdsModel model, NetworkImageView img){
		this.ads = ads;
		this.model = model;
		this.imageView = img;
	}

	@Override
	public void onClick(View view) {
		try {
			// The link is URL-encoded as UTF-8 only for the report parameter. The web view below
			// still gets the raw link.
			String url = URLEncoder.encode(model.getAdvt_href(), "utf-8");
			ApiRequests.requestClickAd(model.getAdvt_id(), "csyj_welcome", url,
					new AdClickCallback(this, this.ads.adsPager.getContext()));
		}catch(Exception ex){
			ex.printStackTrace();
		}
		Navigator.openWebView(this.imageView.getContext(),
				model.getAdvt_href(), model.getAdvt_title());
		this.ads.finish();
	}
}
