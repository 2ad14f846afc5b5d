/*
 * Records a hot-grid selection in CityChooseView. The top-left cell sets every currentItem slot to
 * -1 and leaves the grid's tag alone; any other cell sets the slots to 1 and tags the grid with
 * its city.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.entity.seach.CityHot;

import java.util.List;

class CityHotSelectListener extends FilterSelectCallback {
  final CityChooseView cityView;
  final List cities;

  CityHotSelectListener(CityChooseView cityView, List cities) {
    this.cityView = cityView;
    this.cities = cities;
  }

  @Override
  public void onRangeSelect(View v, int groupIndex, int childIndex, int columnsIndex, int rowIndex) {
    super.onRangeSelect(v, groupIndex, childIndex, columnsIndex, rowIndex);
    if (columnsIndex == 0 && rowIndex == 0) {
      cityView.currentItem[0] = -1;
      cityView.currentItem[1] = -1;
      cityView.currentItem[2] = -1;
      return;
    }
    cityView.currentItem[0] = 1;
    cityView.currentItem[1] = 1;
    cityView.currentItem[2] = 1;
    // The index is four per row minus one, skipping the top-left cell, so columnsIndex 1 and
    // rowIndex 2 read entry 5.
    CityHot cityHot = (CityHot) cities.get(columnsIndex * 4 + rowIndex - 1);
    cityView.hotCityGrid.setTag(cityHot);
  }
}
