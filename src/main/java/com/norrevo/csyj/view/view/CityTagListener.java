/*
 * Stores a tag selection's position in currentItem[2]. It also clears the hot-city grid's tag, the
 * value that hot-city taps store and CityHotCallback reads back.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemSelectedListener;

class CityTagListener implements OnItemSelectedListener {
  final CityChooseView cityView;

  CityTagListener(CityChooseView cityView) {
    this.cityView = cityView;
  }

  @Override
  public void onItemSelected(View v, int position) {
    cityView.currentItem[2] = position;
    cityView.hotCityGrid.setTag(null);
  }
}
