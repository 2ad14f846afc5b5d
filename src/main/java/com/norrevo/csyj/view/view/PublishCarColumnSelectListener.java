/*
 * Stores the picked column position in currentIndex[2] and clears the hot-city tag, so a column
 * pick replaces any hot city chosen earlier.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemSelectedListener;

class PublishCarColumnSelectListener implements OnItemSelectedListener {
    final CityChooseView_PublishCar owner;

    PublishCarColumnSelectListener(CityChooseView_PublishCar view) {
        owner = view;
    }

    @Override
    public void onItemSelected(View view, int pos) {
        owner.currentIndex[2] = pos;
        owner.hotCityButtons.setTag(null);
    }
}
