/*
 * Response listener bound to a CarReleaseHistory screen that keeps BaseJsonListener's default
 * handling and returns false from shouldShowDialog.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class CarReleaseHistoryCallback extends BaseJsonListener {

    final CarReleaseHistory history;

    CarReleaseHistoryCallback(CarReleaseHistory carreleasehistory, Context context) {
        super(context);
        history = carreleasehistory;
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }
}
