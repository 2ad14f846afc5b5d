/*
 * Receives the parsed car detail for TransmitOriginFragment. onObjectParsed passes it to
 * onDetailLoaded, which runs the base handling first and then hands the object to the fragment's
 * bindData to fill its views.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

class TransmitOriginCallback extends BaseJsonListener<CarDetailInfo> {
    final TransmitOriginFragment owner;

    TransmitOriginCallback(TransmitOriginFragment paramTransmitOriginFragment, Context paramFragmentActivity) {
        super(paramFragmentActivity);
        this.owner = paramTransmitOriginFragment;
    }

    public void onDetailLoaded(CarDetailInfo paramCarDetailInfo) {
        super.onObjectParsed(paramCarDetailInfo);
        this.owner.bindData(paramCarDetailInfo);
    }

    @Override
    public void onObjectParsed(CarDetailInfo paramObject) {
        onDetailLoaded(paramObject);
    }
}
