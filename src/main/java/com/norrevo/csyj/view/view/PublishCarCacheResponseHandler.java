/*
 * Receives cached city data for the publish-car chooser, records its geo cache version in
 * preferences and loads its provinces into the owner.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.CacheCity_Brand;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.DynamicPushCache;

class PublishCarCacheResponseHandler extends BaseJsonListener<CacheCity_Brand> {
    final CityChooseView_PublishCar owner;

    PublishCarCacheResponseHandler(CityChooseView_PublishCar view, Context context) {
        super(context);
        owner = view;
    }

    public void onCitiesLoaded(CacheCity_Brand model) {
        super.onSuccess(model);
        // The same version is written under both city_versions and cache_city_versions.
        DynamicPushCache.putPreferenceString(AppContext.getInstance().getPreferences(),
                "city_versions", model.getGeo_cache_version());
        DynamicPushCache.putPreferenceString(AppContext.getInstance().getPreferences(),
                "cache_city_versions", model.getGeo_cache_version());
        // Provinces are stored on the owner before setupProvinceList, because the panel and
        // province listeners read them back from that field.
        owner.provinces = model.getGeos();
        owner.setupProvinceList(owner.provinces);
    }

    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException if the response is not a CacheCity_Brand.
        onCitiesLoaded((CacheCity_Brand) response);
    }

    @Override
    public boolean shouldShowDialog() {
        // Answers false to the base listener's dialog query.
        return false;
    }
}
