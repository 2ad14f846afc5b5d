/*
 * Back-button handler for BrandSetting. If no series were selected at the start or now, it
 * finishes at once. Otherwise it either saves subscriptions with a BrandSettingExitCallback, which
 * finishes the screen when done, or finishes directly, reloading AttentionSetting when series were
 * loaded.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class BrandSettingBackClickListener implements View.OnClickListener {
	final BrandSetting brandSetting;

	BrandSettingBackClickListener(final BrandSetting brandSetting){
		this.brandSetting = brandSetting;
	}

	@Override
	public void onClick(final View v) {
		if (this.brandSetting.initialSelectedSeries.size() == 0
			 && this.brandSetting.selectedSeries.size() == 0) {
			this.brandSetting.finish();
			return;
		}
		if (this.brandSetting.slidingLayer.a()
				&&
		    this.brandSetting.selectedSeries.size() >= 0) {
			this.brandSetting.addSeriesSubscription(
					new BrandSettingExitCallback(this));
		} else {
			// AttentionSetting.instance is a static reference that may be null, so it is checked
			// before loadData.
			if (this.brandSetting.seriesLoaded && AttentionSetting.instance != null) {
				AttentionSetting.instance.loadData();
			}
			this.brandSetting.finish();
		}
	}
}
