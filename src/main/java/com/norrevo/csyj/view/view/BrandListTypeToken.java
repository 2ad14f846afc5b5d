/*
 * A Gson TypeToken subclass whose generic superclass records List<BrandEntity>, giving
 * BrandListCallback the runtime type it parses into.
 */
package com.norrevo.csyj.view.view;

import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BrandListTypeToken extends TypeToken<List<BrandEntity>> {
	final BrandListCallback owner;

	BrandListTypeToken(BrandListCallback owner) {
		this.owner = owner;
	}
}
