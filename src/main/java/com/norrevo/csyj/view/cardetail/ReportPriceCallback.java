/*
 * Receives the quote data from a JSON request and hands it to the fragment's bindReportPrice after
 * the base listener's success handling.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.view.reportprice.ReportPriceModel;

/**
 * 加载报价信息
 */
class ReportPriceCallback extends BaseJsonListener<ReportPriceModel> {

    final CarDetailFragment owner;

    ReportPriceCallback(CarDetailFragment carDetailFragment, Context context) {
        super(context);
        this.owner = carDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public void onReportPriceLoaded(ReportPriceModel reportPriceModel) {
        super.onSuccess(reportPriceModel);
        owner.bindReportPrice(reportPriceModel);
    }

    @Override
    public void onSuccess(Object model) {
        // The untyped result is cast to ReportPriceModel, and a different type throws
        // ClassCastException.
        this.onReportPriceLoaded((ReportPriceModel) model);
    }
}
