/*
 * Parses the city-list response with Gson into a list of ProvinceEntity and hands it to
 * CitySetting.showProvinces for display.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

import java.util.List;

class CityListCallback extends BaseJsonListener
{

	final CitySetting setting;

	public void onDataString(String string)
	{
		// CityListTypeToken supplies the full generic type List<ProvinceEntity>, which a plain
		// List.class could not carry to Gson.
		List provinces = (List) new Gson().fromJson(string, (new CityListTypeToken(this)).getType());
		setting.showProvinces(provinces);
	}

	CityListCallback(CitySetting citysetting, Context context)
	{
		super(context);
		setting = citysetting;
	}
}
