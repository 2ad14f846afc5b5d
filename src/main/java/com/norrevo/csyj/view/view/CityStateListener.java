/*
 * Implements StateListener for CityChooseView with empty bodies, so the start and end events of
 * pulls and refreshes are accepted and ignored.
 */
package com.norrevo.csyj.view.view;

import android.annotation.TargetApi;

import com.norrevo.csyj.view.widget.common.StateListener;

class CityStateListener implements StateListener {
  final CityChooseView cityView;

  CityStateListener(CityChooseView cityView) {
    this.cityView = cityView;
  }

  @Override
  @TargetApi(11)
  public void onPullStart() {}

  @Override
  public void onPullEnd() {}

  @Override
  @TargetApi(11)
  public void onRefreshStart() {}

  @Override
  public void onRefreshEnd() {}
}
