/*
 * Handles taps on the hot-city grid in two modes, chosen by the grid's state. State -1 is the
 * state ResetClickListener sets; in it, a tap toggles the tapped cell's delete marker within
 * limits that keep some cells unmarked. In any other state, the tapped city becomes the choice: it
 * is stored as the grid's tag, and the province selection is pointed at id "-1".
 */
package com.norrevo.csyj.view.view;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norrevo.csyj.entity.seach.CityHot;
import com.example.zhihuangtongerqi.R;

import java.util.List;

class CityHotClickListener extends FilterSelectCallback {

  final CityChooseView cityView;
  final List cities;

  CityHotClickListener(CityChooseView cityView, List cities) {
    this.cityView = cityView;
    this.cities = cities;
  }

  @Override
  public void onRangeSelect(View v, int groupIndex, int childIndex, int columnsIndex, int rowIndex) {
    super.onRangeSelect(v, groupIndex, childIndex, columnsIndex, rowIndex);
    //新常用处理
    CityHot cityHot = (CityHot) cities.get(columnsIndex * 4 + rowIndex);
    if (cityView.hotCityGrid.getState() == -1) {
      // A cell that is already marked is simply unmarked.
      if (v.findViewById(R.id.cipg_img_delete).isSelected()) {
        v.findViewById(R.id.cipg_img_delete).setSelected(false);
      } else {
        if (cities.size() > 2) {
          // Index 0 is removed from the delete set before counting, so it never counts toward the
          // limit.
          if (cityView.hotCityGrid.getDeleteItemIndex().contains(0)) {
            cityView.hotCityGrid.getDeleteItemIndex().remove(new Integer(0));
          }
          Log.e("xyz...log...city", cityView.hotCityGrid.getDeleteItemIndex().toString() + " " + cities.size());
          // Marking is allowed only while the delete set holds fewer than size - 2 indices. With 5
          // cities, a cell can still be marked while 0, 1 or 2 are listed.
          if (cityView.hotCityGrid.getDeleteItemIndex().size() < cities.size() - 2) {
            //选中的热门不能被删除
            int[] x1 = cityView.hotCityGrid.getSelectLocation();
            // Cell (0, 0) is never marked. The cell at the grid's selected location is refused
            // with a toast.
            if (columnsIndex != 0 || rowIndex != 0) {
              if (x1[0] == columnsIndex && x1[1] == rowIndex) {
                v.findViewById(R.id.cipg_img_delete).setSelected(false);
                Toast.makeText(cityView.getContext(), "选中的热门不能被删除！", Toast.LENGTH_SHORT).show();
              } else {
                v.findViewById(R.id.cipg_img_delete).setSelected(true);
              }
            }
          }
        }
      }
    } else {
      // Outside state -1, all three currentItem slots are set to 1. The tapped city becomes the
      // grid's tag, which CityHotCallback later reads to select it again.
      cityView.currentItem[0] = 1;
      cityView.currentItem[1] = 1;
      cityView.currentItem[2] = 1;
      cityView.hotCityGrid.setTag(cityHot);
      cityView.provinceAdapter.setSelectedId("-1");
      cityView.provinceAdapter.notifyDataSetChanged();
    }
  }
}
