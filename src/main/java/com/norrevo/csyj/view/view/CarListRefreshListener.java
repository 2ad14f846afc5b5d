/*
 * Connects the pull-to-refresh gestures of CarListView to its paging. Pull-down sets firstPage,
 * reloads from the top and then notifies the optional RefreshCallback. Pull-up clears firstPage,
 * so loadCars pages after the last loaded row.
 */
package com.norrevo.csyj.view.view;

import android.widget.ListView;

import java.util.HashMap;

class CarListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
  final CarListView carListView;

  CarListRefreshListener(CarListView carListView) {
    this.carListView = carListView;
  }

  @Override
  public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    carListView.firstPage = true;
    // An empty map is passed so loadCars reuses the parameters already held in CarListView.params.
    carListView.loadCars(new HashMap<String, Object>());
    if (carListView.refreshListener != null) {
      carListView.refreshListener.onRefresh();
    }
  }

  @Override
  public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    carListView.firstPage = false;
    carListView.loadCars(new HashMap<String, Object>());
  }
}
