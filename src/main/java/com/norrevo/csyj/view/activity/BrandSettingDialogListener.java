/*
 * StateListener for a pull and refresh widget on BrandSetting. Ending a pull saves series
 * subscriptions with no completion callback. A refresh clears brandsLoaded when it starts, so only
 * a brand tap during the refresh can make onRefreshEnd act.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.view.widget.common.StateListener;

class BrandSettingDialogListener implements StateListener {
	final BrandSetting brandSetting;

	BrandSettingDialogListener(final BrandSetting brandSetting){
		this.brandSetting = brandSetting;
	}

	@Override
	public void onPullStart() {

	}

	@Override
	public void onPullEnd() {
		this.brandSetting.addSeriesSubscription(null);
	}

	@Override
	public void onRefreshStart() {
		this.brandSetting.brandsLoaded = false;
	}

	@Override
	public void onRefreshEnd() {
		// reopen the sliding layer when a brand was picked while it was open
		if (this.brandSetting.brandsLoaded) {
			this.brandSetting.slidingLayer.a(true);
		}
	}
}
