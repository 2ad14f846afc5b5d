/*
 * Receives the parsed ad list from a JSON request, runs the base handler first, then hands the
 * list to DynamicListFragment.updateTopAds; shouldShowDialog returns false for this request.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.AdsModel;
import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class AdsCallback extends BaseJsonListener<AdsModel> {
    final DynamicListFragment owner;

    AdsCallback(DynamicListFragment owner, Context c) {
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
        owner.updateTopAds(adsModels);
    }
}
