/*
 * On any touch, closes the city layer if it is open and clears hasLoaded. It returns false, so the
 * touch still goes on to the view's normal handling.
 */
package com.norrevo.csyj.view.activity;

import android.view.MotionEvent;
import android.view.View;

class CityTouchListener
	implements View.OnTouchListener
{

	final CitySetting setting;

	public boolean onTouch(View v, MotionEvent event)
	{
		if (setting.slidingLayer.isOpened())
		{
			setting.slidingLayer.closeLayer(true);
			setting.hasLoaded = false;
		}
		return false;
	}

	CityTouchListener(CitySetting citysetting)
	{
		super();
		setting = citysetting;
	}
}
