/*
 * Forwards a click to BrandSetting's commit button through performClick, so this view and the
 * commit button run one shared handler.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class BrandSettingProxyClickListener implements View.OnClickListener {
	final BrandSetting brandSetting;

	BrandSettingProxyClickListener(final BrandSetting brandSetting){
		this.brandSetting = brandSetting;
	}

	@Override
	public void onClick(View view) {
		this.brandSetting.commitButton.performClick();
	}
}
