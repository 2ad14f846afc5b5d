/*
 * Handles a tap on a car row in CarListFragment by putting that car's car_id and transmit_id into
 * a map and passing it to the hosting InquiryView activity.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.view.activity.InquiryView;

import java.util.HashMap;
import java.util.Map;

class CarItemClickListener implements AdapterView.OnItemClickListener {

    final CarListFragment owner;

    CarItemClickListener(CarListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The row is looked up by position once per key; both casts require each row to hold a
        // CarItemEntity, and the host activity must be an InquiryView, otherwise a
        // ClassCastException is thrown.
        params.put("car_id", (((CarItemEntity) parent.getItemAtPosition(position)).getCar_id()));
        params.put("transmit_id", (((CarItemEntity) parent.getItemAtPosition(position)).getTransmit_id()));
        ((InquiryView) owner.getActivity()).setEnquiryParams(params);
    }
}
