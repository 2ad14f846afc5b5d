/*
 * Handles the save-cities response: it marks CitySetting as having saved, shows a toast and then
 * runs the optional CityDoneCallback, which may be null. shouldShowDialog returns false.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;

class SaveCityCallback extends BaseJsonListener
{

	final CitySetting setting;
	final CityDoneCallback next;

	public void onDataString(String string)
	{
		// CitySettingBackListener reads isSaving to decide whether AttentionSetting must reload on
		// exit.
		setting.isSaving = true;
		Toast.makeText(setting, "\u5173\u6CE8\u57CE\u5E02\u5DF2\u4FEE\u6539", Toast.LENGTH_SHORT).show();
		if (null != next)
		{
			next.onFinished();
		}
	}

	public boolean shouldShowDialog()
	{
		return false;
	}

	SaveCityCallback(CitySetting citysetting, Context context, CityDoneCallback citydonecallback)
	{
		super(context);
		setting = citysetting;
		next = citydonecallback;
	}
}
