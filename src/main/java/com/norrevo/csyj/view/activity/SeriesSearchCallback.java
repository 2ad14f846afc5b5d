/*
 * Turns the auto-complete reply into series suggestions. The JSON array is parsed into
 * SeriesEntity objects. When at least one arrives, the first one's id becomes series_id in
 * geoParams, and a new SeriesSuggestAdapter is attached to the suggest input with its drop-down
 * opened.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

import java.util.List;

class SeriesSearchCallback extends BaseJsonListener {
	final SearchActivity activity;

	SeriesSearchCallback(SearchActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onDataString(String data) {
		Gson gson = new Gson();
		final List<SeriesEntity> seriesList = gson.fromJson(data, new SeriesListTypeToken(this).getType());
		
		// An empty result keeps the previous adapter, but drops the series_id of the earlier text.
		if(seriesList.size() > 0) {
			// The first suggestion is preselected, so a search started without picking one still
			// carries a series id.
			activity.geoParams.put("series_id", seriesList.get(0).getId());
			activity.suggestAdapter = new SeriesSuggestAdapter(activity, activity, seriesList);
			activity.suggestInput.setAdapter(activity.suggestAdapter);
			// A threshold of 1 lets the input filter from a single typed character.
			activity.suggestInput.setThreshold(1);
			activity.suggestInput.showDropDown();
		} else {
			activity.geoParams.remove("series_id");
		}
	}

	@Override
	public boolean shouldShowDialog() {
		return false;
	}
}
