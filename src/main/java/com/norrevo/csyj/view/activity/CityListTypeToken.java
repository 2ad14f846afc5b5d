/*
 * Gson type token whose only role here is to capture List<ProvinceEntity> at runtime; the stored
 * callback is never read.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityListTypeToken extends TypeToken<List<ProvinceEntity>>
{

	final CityListCallback parent;
	
	CityListTypeToken(final CityListCallback parent)
	{
		super();
		this.parent = parent;
	}
}
