/*
 * Parses the response's "cities" field with Gson, then refreshes CityChooseView's hot-city list
 * and sizes its scroll area by the same row rule as CityHotCallback. The base onDataString runs
 * first.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.view.ViewGroup;

import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;
import com.google.gson.Gson;

import org.json.JSONObject;

class CityListCallback extends BaseJsonListener<CityHot> {
  final CityChooseView cityView;

  CityListCallback(CityChooseView cityView, Context context) {
    super(context);
    this.cityView = cityView;
  }

  @Override
  public void onDataString(String data) {
    super.onDataString(data);
    try {
      JSONObject json = new JSONObject(data);
      Gson gson = new Gson();
      cityView.hotCities = gson.fromJson(json.getString("cities"), new CityHotListType(this).getType());
      // The synthetic allHotName entry with code "-1" is added only when the parsed list is
      // non-empty. An empty list therefore gives 0 rows and a height of just the two margins.
      if (cityView.hotCities != null && cityView.hotCities.size() != 0) {
        CityHot cityHot = new CityHot();
        cityHot.setName(cityView.allHotName);
        cityHot.setCode("-1");
        cityView.hotCities.add(0, cityHot);
      }

      // A null list from Gson still reaches refreshCityList. The size() call that follows then
      // throws, the broad catch absorbs it, and the height is left unchanged.
      cityView.refreshCityList(cityView.hotCities);
      int lineOfBrand;
      // 如果常用城市个数是4的倍数，取它的四分之一为行数；否则，行数+1
      if (cityView.hotCities.size() % 4 == 0) {
        lineOfBrand = cityView.hotCities.size() / 4;
      } else {
        lineOfBrand = cityView.hotCities.size() / 4 + 1;
      }
      // 设置分类区域的高度
      ViewGroup.LayoutParams layoutp = cityView.hotCityScroll.getLayoutParams();
      layoutp.height = Math.min(cityView.getResources().getDimensionPixelOffset(R.dimen.remark_top_layout2_scrollview_maxheight),
          (int) (lineOfBrand * cityView.getResources().getDimension(R.dimen.selectbuttonheight))
              + ((int) cityView.getResources().getDimension(R.dimen.uiMargin) * 2));
      cityView.hotCityScroll.setLayoutParams(layoutp);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
