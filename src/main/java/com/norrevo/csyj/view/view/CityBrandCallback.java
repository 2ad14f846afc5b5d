/*
 * Handles the parsed city-and-brand cache response for CityChooseView without a progress dialog.
 * After the base onObjectParsed runs, the geo cache version is saved under both the
 * "city_versions" and "cache_city_versions" preference keys. The province list is then stored on
 * the view and bound to it.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.CacheCity_Brand;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.DynamicPushCache;

class CityBrandCallback extends BaseJsonListener<CacheCity_Brand> {
  final CityChooseView cityView;

  CityBrandCallback(CityChooseView cityView, Context context) {
    super(context);
    this.cityView = cityView;
  }

  @Override
  public boolean shouldShowDialog() {
    return false;
  }

  /**
   * Called only from onObjectParsed. It calls super.onObjectParsed itself, so the base handling
   * runs once, before the preference writes.
   */
  public void handleCityBrand(CacheCity_Brand cacheCityAndBrand) {
    super.onObjectParsed(cacheCityAndBrand);
    //将城市缓存的版本号缓存
    DynamicPushCache.putPreferenceString(AppContext.getInstance().getPreferences(), "city_versions", cacheCityAndBrand.getGeo_cache_version());
    DynamicPushCache.putPreferenceString(AppContext.getInstance().getPreferences(), "cache_city_versions", cacheCityAndBrand.getGeo_cache_version());
    cityView.provinces = cacheCityAndBrand.getGeos();

    cityView.bindProvinces(cityView.provinces);
  }
  @Override
  public void onObjectParsed(CacheCity_Brand object) {
    handleCityBrand(object);
  }
}
