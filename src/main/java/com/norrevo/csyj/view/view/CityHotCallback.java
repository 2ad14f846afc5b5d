/*
 * Builds CityChooseView's hot-city list from a JSON response and sizes the scroll area that shows
 * it. The list always starts with a synthetic entry named allHotName with code "-1". After it
 * comes one CityHot for each element of the "cities" array, read from that element's "city" and
 * "code" fields. finishEditButton is clicked before the list is shown. Afterwards, the city stored
 * as the grid's tag is selected again by its text.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.view.ViewGroup;

import com.norrevo.csyj.entity.seach.CityHot;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityHotCallback extends BaseJsonListener {
  final CityChooseView cityView;

  CityHotCallback(CityChooseView cityView, Context context) {
    super(context);
    this.cityView = cityView;
  }

  @Override
  public void onDataString(String data) {
    try {
      cityView.hotCities = new ArrayList<CityHot>();
      CityHot cityHot = new CityHot();
      cityHot.setName(cityView.allHotName);
      cityHot.setCode("-1");
      cityView.hotCities.add(0, cityHot);
      // If parsing fails, hotCities keeps the synthetic entry and any cities already added, but
      // the list is not refreshed and the height does not change.
      JSONArray cityArray = new JSONObject(data).getJSONArray("cities");
      for (int i = 0; i < cityArray.length(); i++) {
        JSONObject city = cityArray.getJSONObject(i);
        String name = city.getString("city");
        String code = city.getString("code");
        CityHot cityHot1 = new CityHot();
        cityHot1.setCode(code);
        cityHot1.setName(name);
        cityView.hotCities.add(cityHot1);
      }
      cityView.finishEditButton.performClick();
      cityView.refreshCityList(cityView.hotCities);
      CityHot hot_City = (CityHot) cityView.hotCityGrid.getTag();
      // A null tag means no hot city is currently chosen, so nothing is selected again.
      if (hot_City != null) {
        String CityName = hot_City.getName();
        int[] p = cityView.hotCityGrid.findLocationByText(CityName);
        cityView.hotCityGrid.setViewSelect(p);
      }
      int lineOfBrand;
      // 如果常用城市个数是4的倍数，取它的四分之一为行数；否则，行数+1
      if (cityView.hotCities.size() % 4 == 0) {
        lineOfBrand = cityView.hotCities.size() / 4;
      } else {
        lineOfBrand = cityView.hotCities.size() / 4 + 1;
      }
      // 设置分类区域的高度
      ViewGroup.LayoutParams layoutp = cityView.hotCityScroll.getLayoutParams();
      // The height is rows times the button height plus two margins, capped at the max-height
      // dimension. The margin is cast to int before it is doubled.
      layoutp.height = Math.min(cityView.getResources().getDimensionPixelOffset(R.dimen.remark_top_layout2_scrollview_maxheight),
          (int) (lineOfBrand * cityView.getResources().getDimension(R.dimen.selectbuttonheight))
              + ((int) cityView.getResources().getDimension(R.dimen.uiMargin) * 2));
      cityView.hotCityScroll.setLayoutParams(layoutp);
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
