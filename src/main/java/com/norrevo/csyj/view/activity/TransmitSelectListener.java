/*
 * Click handler on CarDetailTransmit that calls setHotCitySelected(list, false), marks its
 * captured view selected, shows the checked-box image and sets the checkImage tag to "1".
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.example.zhihuangtongerqi.R;

import java.util.List;

class TransmitSelectListener implements View.OnClickListener {
    final CarDetailTransmit transmit;
    final List list;
    final View view;

    TransmitSelectListener(CarDetailTransmit transmit, List list, View view) {
        this.transmit = transmit;
        this.list = list;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        transmit.setHotCitySelected(this.list, false);
        // Uses the captured field, not the clicked view argument.
        this.view.setSelected(true);
        transmit.checkImage.setImageResource(R.drawable.a_check_box_selected);
        transmit.checkImage.setTag("1");
    }
}
