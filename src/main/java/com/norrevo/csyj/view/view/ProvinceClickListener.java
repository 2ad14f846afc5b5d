/*
 * Handles a tap on a province row in CityChooseView. It records group and child in currentItem,
 * resets the city slot to -1 and clears the hot-grid selection. It then fills the city list for
 * that province inside the sliding layer.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemActionListener;
import com.norrevo.csyj.entity.car.attribute.CitysEntity;
import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;

import java.util.List;

class ProvinceClickListener extends OnItemActionListener {

  final CityChooseView cityView;

  ProvinceClickListener(CityChooseView cityView) {
    this.cityView = cityView;
  }

  @Override
  public void onItemAction(View v, int group, int child) {
    cityView.currentItem[0] = group;
    cityView.currentItem[1] = child;
    cityView.currentItem[2] = -1;
    cityView.hotCityGrid.setViewSelect(new int[] { -1, -1 });
    // With allCity set, group 0 stops here and changes neither the sliding layer nor the city
    // list.
    if (group == 0 && cityView.allCity)
      return;
    // A province with no cities closes the layer instead of showing an empty list.
    if ((((ProvinceEntity) cityView.provinceAdapter.getChild(group, child)).getCity().size() == 0)) {
      if (cityView.slidingLayer.isOpened()) {
        cityView.slidingLayer.closeLayer(true);
      }
      return;
    }
    else {
      if (!cityView.slidingLayer.isOpened()) {
        cityView.slidingLayer.openLayer(true);
      }
    }
    cityView.cityAdapter.clear();
    CitysEntity citiesAll = new CitysEntity("0", "#", "全部城市");
    citiesAll.setCode("0");
    // When allCity is set, the list starts with a "全部城市" entry coded "0", ahead of the province's
    // own cities.
    if (cityView.allCity) {
      cityView.cityAdapter.add(citiesAll);
    }
    List<CitysEntity> citys = ((ProvinceEntity) cityView.provinceAdapter.getChild(group, child)).getCity();
    cityView.cityAdapter.addAll(citys);
    cityView.cityAdapter.notifyDataSetChanged();
    cityView.hotCityGrid.setTag(null);
  }
}
