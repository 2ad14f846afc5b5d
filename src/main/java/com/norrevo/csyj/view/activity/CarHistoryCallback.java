/*
 * Parses a JSON response into a CarHistory, stores it in the owning CarReleaseHistory's carHistory
 * field and asks that screen to show it.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.CarHistory;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

class CarHistoryCallback extends BaseJsonListener {
    final CarReleaseHistory history;

    CarHistoryCallback(CarReleaseHistory carReleaseHistory, Context context) {
        super(context);
        history = carReleaseHistory;
    }

    @Override
    public void onDataString(String s) {
        Gson gson = new Gson();
        // Kept on the screen's field as well as passed to showHistory.
        history.carHistory = gson.fromJson(s, CarHistory.class);
        history.showHistory(history.carHistory);
    }
}
