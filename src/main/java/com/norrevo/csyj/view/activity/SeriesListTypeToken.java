/*
 * Gson type token whose generic superclass carries List<SeriesEntity>, so getType lets Gson build
 * a list of series; it also holds the callback that created it.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SeriesListTypeToken extends TypeToken<List<SeriesEntity>> {
	final SeriesSearchCallback callback;

	SeriesListTypeToken(SeriesSearchCallback callback) {
		this.callback = callback;
	}
}
