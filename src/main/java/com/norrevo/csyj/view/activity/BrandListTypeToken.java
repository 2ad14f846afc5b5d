/*
 * Gson TypeToken subclass that captures List<BrandEntity> for BrandListCallback's parsing.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BrandListTypeToken extends TypeToken<List<BrandEntity>> {
	final BrandListCallback parent;

	BrandListTypeToken(final BrandListCallback parent){
		this.parent = parent;
	}
}
