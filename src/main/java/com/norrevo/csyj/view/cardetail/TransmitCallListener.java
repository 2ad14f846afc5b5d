/*
 * Click handler that dials the car contact's phone through Navigator and then reports the call
 * with the car id, phone and transmit id. It matches ContactCallListener except that the report
 * goes through TransmitCallback.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.view.View;

import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;

class TransmitCallListener implements View.OnClickListener {
    final CarDetailFragment owner;
    final CarDetailInfo info;

    TransmitCallListener(CarDetailFragment paramCarDetailFragment, CarDetailInfo paramCarDetailInfo) {
        this.owner = paramCarDetailFragment;
        this.info = paramCarDetailInfo;
    }

    @Override
    public void onClick(View v) {
        // The dialer opens first and the report is queued afterwards; a failed report does not
        // affect the call already started.
        Navigator.callPhone((Context) owner.getActivity(), this.info.getContacter().getPhone());
        ApiRequests.requestCall(this.info.getCar_id(), this.info.getContacter().getPhone(), this.info.getTransmit_id(),
                new TransmitCallback(this, owner.getActivity()));
    }
}
