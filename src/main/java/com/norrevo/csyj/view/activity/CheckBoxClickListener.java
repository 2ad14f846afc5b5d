/*
 * Toggles a check-box image between two states kept in its tag, "0" for unchecked and "1" for
 * checked, and keeps the hot-city selection of the CarDetailTransmit activity in step with it.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.example.zhihuangtongerqi.R;

class CheckBoxClickListener implements View.OnClickListener {

    CheckBoxClickListener(CarDetailTransmit carDetailTransmit) {
        this.transmit = carDetailTransmit;
    }

    @Override
    public void onClick(View view) {
        // The tag must already hold a string before the first click; checking selects the first
        // hot city by simulating a click on its view.
        if (transmit.checkImage.getTag().equals("0")) {
            transmit.checkImage.setImageResource(R.drawable.a_check_box_selected);
            transmit.checkImage.setTag("1");
            if (transmit.hotCityViews != null && transmit.hotCityViews.size() > 0) {
                transmit.hotCityViews.get(0).performClick();
            }
        } else {
            transmit.checkImage.setImageResource(R.drawable.a_check_box_no_selected);
            transmit.checkImage.setTag("0");
            transmit.setHotCitySelected(transmit.hotCityViews, false);
        }
    }

    final CarDetailTransmit transmit;
}
