/*
 * Handles the parsed brand cache response for BrandChooseView_PublishCar and answers false to
 * shouldShowDialog. onObjectParsed forwards to onBrandLoaded, which first runs the base handling.
 * It then stores the response's brand series cache version in preferences, gives the brand series
 * list to the owner, and has the owner rebuild its brand list from it.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.CacheCity_Brand;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.DynamicPushCache;

class BrandCacheCallback extends BaseJsonListener<CacheCity_Brand>
{

    BrandCacheCallback(BrandChooseView_PublishCar publishCar, Context context) {
        super(context);
        owner = publishCar;
    }

    @Override
    public boolean shouldShowDialog() {
        return false;
    }

    final BrandChooseView_PublishCar owner;

    public void onBrandLoaded(CacheCity_Brand entity) {
        super.onObjectParsed(entity);
        // The same version string is written under both keys.
        DynamicPushCache.putPreferenceString(AppContext.getInstance()
                .getPreferences(), "brand_versions",
                entity.getBrand_series_cache_version());
        DynamicPushCache.putPreferenceString(AppContext.getInstance()
                .getPreferences(), "cache_brand_versions",
                entity.getBrand_series_cache_version());
        owner.brands = entity.getBrand_series();
        owner.setupBrandList(owner.brands);
    }

    @Override
    public void onObjectParsed(CacheCity_Brand target) {
        onBrandLoaded(target);

    }

}
