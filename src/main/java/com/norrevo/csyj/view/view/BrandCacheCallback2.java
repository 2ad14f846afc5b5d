/*
 * Handles a parsed brand cache response for BrandChooseView. It stores the cache version under two
 * preference keys, puts the brand list into the view and rebuilds the list. While the view's
 * selection still holds the placeholder brand label, it selects the first child of the first
 * group. onObjectParsed forwards here, and no progress dialog is shown.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.CacheCity_Brand;
import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.norrevo.csyj.util2.DynamicPushCache;

class BrandCacheCallback2 extends BaseJsonListener<CacheCity_Brand> {
	final BrandChooseView owner;

	BrandCacheCallback2(BrandChooseView owner, Context context) {
		super(context);
		this.owner = owner;
	}
	public void onBrandLoaded(CacheCity_Brand entity) {
		// The super call is needed: an unqualified onObjectParsed would dispatch to the override
		// and loop back into this method.
		super.onObjectParsed(entity);
		// 保存两处缓存版本号
		DynamicPushCache.putPreferenceString(AppContext.getInstance().getPreferences(), "brand_versions",
				entity.getBrand_series_cache_version());
		DynamicPushCache.putPreferenceString(AppContext.getInstance().getPreferences(), "cache_brand_versions",
				entity.getBrand_series_cache_version());
		owner.brands = entity.getBrand_series();
		owner.initBrandList(owner.brands);
		// The placeholder label means no brand has been picked yet, so a default selection is
		// applied.
		if (owner.selectBrand.equals("品牌")) {
			SortItem item = (SortItem) owner.brandAdapter.getChild(0, 0);
			owner.brandAdapter.setSelectedId(item.getId());
			owner.brandAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onObjectParsed(CacheCity_Brand obj) {
		onBrandLoaded(obj);
	}

	@Override
	public boolean shouldShowDialog() {
		return false;
	}
}
