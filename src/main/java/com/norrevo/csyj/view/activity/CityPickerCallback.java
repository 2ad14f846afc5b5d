/*
 * Links a pull and refresh state widget to CitySetting: ending a pull submits the city choices
 * with no follow-up callback, and ending a refresh opens the sliding layer only if hasLoaded was
 * set meanwhile.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.view.widget.common.StateListener;

class CityPickerCallback
	implements StateListener
{

	final CitySetting setting;

	public void onPullStart()
	{
	}

	public void onPullEnd()
	{
		setting.submitCities(null);
	}

	public void onRefreshStart()
	{
		// Cleared at refresh start so onRefreshEnd opens the layer only when something sets
		// hasLoaded to true in between.
		setting.hasLoaded = false;
	}

	public void onRefreshEnd()
	{
		if (setting.hasLoaded)
		{
			setting.slidingLayer.openLayer(true);
		}
	}

	CityPickerCallback(CitySetting citysetting)
	{
		super();
		setting = citysetting;
	}
}
