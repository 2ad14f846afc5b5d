/*
 * Panel state callback for the publish-car city chooser. When a pull starts it reloads the city
 * list from the province at currentIndex[1]; the other three callbacks do nothing.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;

import com.norrevo.csyj.view.widget.common.StateListener;

class PublishCarPanelCallback implements StateListener {
    final CityChooseView_PublishCar owner;

    PublishCarPanelCallback(CityChooseView_PublishCar view) {
        owner = view;
    }

    @TargetApi(11)
    @Override
    public void onPullStart() {
        // This reload adds no all-cities entry, even when the province listener would add one.
        owner.cityAdapter.clear();
        owner.cityAdapter.addAll(
                owner.provinces.get(owner.currentIndex[1]).getCity());
        owner.cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPullEnd() {
    }

    @TargetApi(11)
    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshEnd() {
    }
}
