/*
 * Panel state callback for the city chooser. When a pull starts it reloads the city list from the
 * province at currentItem[1]; the other three callbacks do nothing.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;

import com.norrevo.csyj.view.widget.common.StateListener;

class ProvincePanelCallback implements StateListener {
    final CityChooseView_ owner;

    ProvincePanelCallback(CityChooseView_ view) {
        owner = view;
    }

    @TargetApi(11)
    @Override
    public void onPullStart() {
        // Unlike ProvinceSelectListener, this reload adds no leading all-cities entry, and it
        // reads the province from provinces by position.
        owner.cityAdapter.clear();
        owner.cityAdapter.addAll(
                owner.provinces.get(owner.currentItem[1]).getCity());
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
