/*
 * Click handler for one hot-city view that calls setHotCitySelected(list, false), marks its own
 * view selected and stores its position in selectedCityIndex.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import java.util.List;

class ConfirmItemClickListener implements View.OnClickListener {
    final CarDetailTransmitConfirm activity;
    final List list;
    final View view;
    final int position;

    ConfirmItemClickListener(CarDetailTransmitConfirm confirm, List list1, View view1, int i) {
        activity = confirm;
        list = list1;
        view = view1;
        position = i;
    }

    @Override
    public void onClick(View view1) {
        activity.setHotCitySelected(list, false);
        // Uses the view captured at construction, not the clicked argument.
        view.setSelected(true);
        activity.selectedCityIndex = position;
    }
}
