/*
 * Picks a hot city from a grid read as four cells per row and stores it as the hot-city buttons'
 * tag.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.entity.seach.CityHot;

import java.util.List;

class PublishCarCityGridSelectListener extends FilterSelectCallback {
    final CityChooseView_PublishCar car;
    final List cities;

    PublishCarCityGridSelectListener(CityChooseView_PublishCar view, List list) {
        car = view;
        cities = list;
    }

    @Override
    public void onRangeSelect(View view, int group, int position, int row, int column) {
        super.onRangeSelect(view, group, position, row, column);
        car.currentIndex[0] = 1;
        car.currentIndex[1] = 1;
        car.currentIndex[2] = 1;
        // No cell is reserved here, so row 2, column 1 maps to 2*4+1 = 9; all three indices were
        // set to 1 first.
        CityHot city = (CityHot) cities.get(row * 4 + column);
        car.hotCityButtons.setTag(city);
    }
}
