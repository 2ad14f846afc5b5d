/*
 * Puts CityChooseView's hot-city grid into state -1, where CityHotClickListener toggles delete
 * markers. It shows finishEditButton and confirmView and hides compileLayout.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
  final CityChooseView cityView;

  ResetClickListener(CityChooseView cityView) {
    this.cityView = cityView;
  }

  @Override
  public void onClick(View v) {
    cityView.finishEditButton.setVisibility(View.VISIBLE);
    cityView.confirmView.setVisibility(View.VISIBLE);
    cityView.compileLayout.setVisibility(View.GONE);
    cityView.hotCityGrid.setState(-1);
  }
}
