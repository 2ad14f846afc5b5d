/*
 * Parses the brand-list reply with Gson into a List<BrandEntity> and hands it to
 * BrandSetting.onLoadBrandsCompleted.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

import java.util.List;

class BrandListCallback extends BaseJsonListener {
	final BrandSetting brandSetting;

	BrandListCallback(final BrandSetting brandSetting,
	                  final Context context){
		super(context);
		this.brandSetting = brandSetting;
	}

	@Override
	public void onDataString(String dataStr) {
		Gson gson = new Gson();

		// A TypeToken subclass is needed because List<BrandEntity> erases to List at runtime. The
		// subclass keeps the element type, so Gson builds BrandEntity objects instead of maps.
		List<BrandEntity> vals = gson.fromJson(dataStr,
				new BrandListTypeToken(this).getType());

		this.brandSetting.onLoadBrandsCompleted(vals);
	}
}
