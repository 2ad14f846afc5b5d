/*
 * Receives the car-list response that CarListView.loadCars requests and parses it with Gson into
 * CarListView.carItems. It then merges the rows into the list adapter: a first-page load replaces
 * the adapter contents, a later page appends, and an empty later page shows a toast. Both the
 * success path and onError end the pull-to-refresh state, and no progress dialog is shown.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.view.activity.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.netroid.r;

class CarListCallback extends BaseJsonListener {
  final CarListView carListView;

  CarListCallback(CarListView carListView, Context context) {
    super(context);
    this.carListView = carListView;
  }

  @Override
  public void onError(r error) {
    super.onError(error);
    carListView.listView.onRefreshComplete();
  }

  @Override
  public boolean shouldShowDialog() {
    return false;
  }

  @Override
  public void onDataString(String result) {
    try {
      Gson gson = new Gson();

      carListView.carItems = gson.fromJson(result, new CarItemListType(this).getType());
      // firstPage is read when the response arrives, as CarListRefreshListener set it before the
      // request.
      if (carListView.firstPage) {
        carListView.carListAdapter.clear();
      }
      if (!carListView.firstPage && carListView.carItems.isEmpty()) {
        ((BaseActivity) carListView.context).showToast("没有更多的数据，您喝杯水再试试吧！");
      }
      carListView.carListAdapter.addAll(carListView.carItems);
      carListView.listView.onRefreshComplete();
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
  }
}
