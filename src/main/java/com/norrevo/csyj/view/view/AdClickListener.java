/*
 * Handles a tap on one banner ad. It first opens the ad's link and title in the in-app web view,
 * then reports the click to the server with the ad id, the banner title and the link. The report
 * uses a callback that shows no dialog.
 */
package com.norrevo.csyj.view.view;

import android.view.View;
import android.widget.ImageView;

import com.norrevo.csyj.entity.AdsModel;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;

class AdClickListener implements View.OnClickListener {

    private final BannerView2 banner;
    private final ImageView image;
    private final AdsModel ad;

    AdClickListener(BannerView2 banner, final ImageView image, final AdsModel ad) {

        this.banner = banner;
        this.image = image;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {

        Navigator.openWebView(image.getContext(), ad.getAdvt_href(), ad.getAdvt_title());
        // Navigation runs before the report call. The callback takes its context from the banner's
        // view pager rather than from the tapped image.
        ApiRequests.requestClickAd(ad.getAdvt_id(), banner.builder.getTitle(),
                ad.getAdvt_href(), new AdClickNetCallback(this, banner.viewPager.getContext()));
    }
}
