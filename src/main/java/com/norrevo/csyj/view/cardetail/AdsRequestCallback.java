/*
 * Receives the parsed recommendation ads requested by FindCarFragment.loadRecommendAds, runs the
 * base handler first and then passes the list on to showRecommendAds; shouldShowDialog returns
 * false.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.AdsModel;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class AdsRequestCallback extends BaseJsonListener<AdsModel> {
    final FindCarFragment owner;

    AdsRequestCallback(FindCarFragment owner, Context c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }

    @Override
    public void onListParsed(List<AdsModel> adsModels) {
        super.onListParsed(adsModels);
        // showRecommendAds copes with a null or empty list by only removing the previous banner.
        owner.showRecommendAds(adsModels);
    }

}
