/*
 * Confirms removal of marked hot cities. With nothing marked it only clicks the finish-edit
 * button; otherwise it joins the marked cities' codes and passes them to removeSubscribedCity.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

class ConfirmClickListener implements View.OnClickListener {
    final CityChooseView owner;

    ConfirmClickListener(CityChooseView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (CollectionUtils2.isEmpty(owner.hotCityGrid.getDeleteItemIndex())) {
            owner.finishEditButton.performClick();
            return;
        }
        List<CityHot> citiesCopy = new ArrayList<CityHot>();
        for (int i = 0; i < owner.hotCityGrid.getDeleteItemIndex().size(); i++) {
            // Indices at or past the end of hotCities are skipped, so a stale mark cannot index
            // outside the list.
            if (owner.hotCityGrid.getDeleteItemIndex().get(i) < owner.hotCities.size()) {
                citiesCopy.add(owner.hotCities.get(owner.hotCityGrid.getDeleteItemIndex().get(i)));
            }
        }
        // AppUtils.joinMethodResults combines each city's getCode result into one string.
        String codes = AppUtils.joinMethodResults(CityHot.class, citiesCopy, "getCode");
        owner.removeSubscribedCity(codes);
    }
}
