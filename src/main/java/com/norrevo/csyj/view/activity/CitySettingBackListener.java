/*
 * Back button handler for CitySetting. It finishes at once when nothing is selected or saved,
 * saves first when the sliding city layer is open, and otherwise reloads AttentionSetting, if an
 * earlier save happened, before finishing.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class CitySettingBackListener
	implements android.view.View.OnClickListener
{
	final CitySetting setting;

	public void onClick(View v)
	{
		if (setting.selectedItems.size() == 0 && setting.savedItems.size() == 0)
		{
			setting.finish();
			return;
		}
		if (setting.slidingLayer.isOpened() && setting.savedItems.size() >= 0)
		{
			// BackSaveCallback finishes the screen after saving, so this path returns without
			// calling finish.
			setting.submitCities(new BackSaveCallback(this));
			return;
		}
		if (setting.isSaving && AttentionSetting.instance != null)
		{
			AttentionSetting.instance.loadData();
		}
		setting.finish();
	}

	CitySettingBackListener(CitySetting citysetting)
	{
		super();
		setting = citysetting;
	}
}
