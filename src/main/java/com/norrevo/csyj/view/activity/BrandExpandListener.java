/*
 * Handles a tap on a brand in the brand list. It stores the tapped brand, acts on the sliding
 * layer, and refills seriesList with the brand's series. Series already subscribed are copied into
 * both selectedSeries and initialSelectedSeries, and BrandSettingBackClickListener reads both sets
 * when the user leaves.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.adapter.OnSortItemClickListener;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;

class BrandExpandListener extends OnSortItemClickListener{
	final BrandSetting brandSetting;

	BrandExpandListener(final BrandSetting brandSetting){
		this.brandSetting = brandSetting;
	}

	@Override
	public void onSortItemClick(View view, int groupPosition, int childPosition) {
		this.brandSetting.selectedBrand = (BrandEntity) this.brandSetting.brandAdapter
				.getChild(groupPosition, childPosition);
		// A brand with no series only shows a toast saying so, and the layer and lists stay
		// untouched. selectedBrand has already been replaced at this point.
		if ((this.brandSetting.selectedBrand).getSeries().size() == 0) {
			this.brandSetting.showToast("该品牌无车系");
			return;
		}
		// brandsLoaded records which branch ran: true after b(true), false after a(true).
		// BrandSettingDialogListener.onRefreshEnd calls a(true) again only when it is true.
		if (this.brandSetting.slidingLayer.a()) {
			this.brandSetting.slidingLayer.b(true);
			this.brandSetting.brandsLoaded = true;
		} else {
			this.brandSetting.slidingLayer.a(true);
			this.brandSetting.brandsLoaded = false;
		}
		// All three lists are cleared before refilling, so series from the previously tapped brand
		// never remain.
		this.brandSetting.seriesList.clear();
		this.brandSetting.selectedSeries.clear();
		this.brandSetting.initialSelectedSeries.clear();
		this.brandSetting.seriesList.addAll(this.brandSetting.selectedBrand
				.getSeries());
		int length = this.brandSetting.seriesList.size();
		for (int j = 0; j < length; j++) {
			// equals is called on the stored value, so a null is_subscribed throws here, unlike
			// the "1".equals form in SubscribedSortPredicate.
			if (this.brandSetting.seriesList.get(j).getIs_subscribed()
					.equals("1")) {
				this.brandSetting.selectedSeries.add(this.brandSetting.seriesList
						.get(j));
				this.brandSetting.initialSelectedSeries.add(this.brandSetting.seriesList
						.get(j));
			}
		}
		this.brandSetting.addAllSeriesEntry();
	}
}
