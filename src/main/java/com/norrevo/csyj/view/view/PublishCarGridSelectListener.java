/*
 * Handles picks in a hot-city grid read as four cells per row, where the first cell stands for no
 * specific city.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.entity.seach.CityHot;

import java.util.List;

class PublishCarGridSelectListener extends FilterSelectCallback {
    final CityChooseView_PublishCar car;
    final List cities;

    PublishCarGridSelectListener(CityChooseView_PublishCar view, List list) {
        car = view;
        cities = list;
    }

    @Override
    public void onRangeSelect(View view, int group, int position, int row, int column) {
        super.onRangeSelect(view, group, position, row, column);
        // Cell (0,0) sets all three indices to -1 and leaves the tag unchanged.
        if (row == 0 && column == 0) {
            car.currentIndex[0] = -1;
            car.currentIndex[1] = -1;
            car.currentIndex[2] = -1;
        } else {
            car.currentIndex[0] = 1;
            car.currentIndex[1] = 1;
            car.currentIndex[2] = 1;
            // The minus one skips the first cell, so row 1, column 2 maps to 1*4+2-1 = 5.
            CityHot city = (CityHot) cities.get(row * 4 + column - 1);
            car.hotCityButtons.setTag(city);
        }
    }
}
