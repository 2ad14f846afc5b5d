/*
 * Passes the parsed car detail from a JSON request to the fragment's bindData after the base
 * listener's success handling runs.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.entity.cardetail.CarDetailInfo;
import com.norrevo.csyj.util2.BaseJsonListener;

/**
 * 车详情数据监听器
 */
class CarDetailCallback extends BaseJsonListener<CarDetailInfo> {

    final CarDetailFragment owner;

    CarDetailCallback(CarDetailFragment carDetailFragment, Context context) {
        super(context);
        this.owner = carDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public void onCarDetailLoaded(CarDetailInfo carDetailInfo) {
        super.onSuccess(carDetailInfo);
        owner.bindData(carDetailInfo);
    }

    @Override
    public void onSuccess(Object model) {
        // Casting the untyped result routes it through the typed handler, and any other model type
        // throws ClassCastException.
        this.onCarDetailLoaded((CarDetailInfo) model);
    }
}
