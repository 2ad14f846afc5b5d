/*
 * Completion callback for the save started by the back button. After the base CityDoneCallback
 * work, it reloads AttentionSetting if that screen exists, then finishes BrandSetting.
 */
package com.norrevo.csyj.view.activity;

class BrandSettingExitCallback extends CityDoneCallback{
	final BrandSettingBackClickListener parent;

	BrandSettingExitCallback(final BrandSettingBackClickListener parent){
		this.parent = parent;
	}

	@Override
	public void onFinished() {
		super.onFinished();
		if(AttentionSetting.instance != null) AttentionSetting.instance.loadData();
		this.parent.brandSetting.finish();
	}
}
