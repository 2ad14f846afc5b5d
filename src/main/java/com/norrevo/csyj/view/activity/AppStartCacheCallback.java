/*
 * Runs when the cache-version response at app start has been parsed. It sets the static
 * AppStart.launchCount from the enable flag and saves the geo and brand-series cache versions into
 * the shared app preferences. It also returns false from shouldShowDialog.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.CacheCity_Brand;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.DynamicPushCache;

class AppStartCacheCallback extends BaseJsonListener<CacheCity_Brand>
{
	final AppStart start;

	AppStartCacheCallback(AppStart start, Context context)
	{
		super(context);
		this.start = start;
	}

	public void saveCacheVersions(CacheCity_Brand cacheCity_Brand)
	{
		// The base handler runs before the values are copied out of the parsed object.
		super.onObjectParsed(cacheCity_Brand);
		AppStart.launchCount = cacheCity_Brand.getEnable_flag_1();
		DynamicPushCache.putPreferenceString(AppContext.getInstance().getPreferences(), "cache_city_versions",
				cacheCity_Brand.getGeo_cache_version());
		DynamicPushCache.putPreferenceString(AppContext.getInstance().getPreferences(), "cache_brand_versions",
				cacheCity_Brand.getBrand_series_cache_version());
	}

	public void onObjectParsed(CacheCity_Brand object) 
	{
		saveCacheVersions(object);
	}

	public boolean shouldShowDialog()
	{
		return false;
	}


}
