/*
 * Turns a response into a MixedCar with Gson and hands it to the CarCurve screen, first to its
 * curve view and then to lay out the date labels.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.widget.mixed.MixedCar;
import com.google.gson.Gson;

class MixedCarResponseCallback extends BaseJsonListener {

    MixedCarResponseCallback(CarCurve carCurve, Context context) {
        super(context);
        this.curve = carCurve;
    }

    @Override
    public void onDataString(String dataJson) {
        Gson gson = new Gson();
        MixedCar mixedCar = gson.fromJson(dataJson, MixedCar.class);
        curve.curveView.putData(mixedCar);
        curve.layoutDateLabels(mixedCar);

    }

    final CarCurve curve;
}
