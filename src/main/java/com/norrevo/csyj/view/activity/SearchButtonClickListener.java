/*
 * Starts a search from the text in the SearchActivity's suggest input, passing the activity's
 * geoParams map along as the query parameters.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.util.Navigator;

import java.util.HashMap;

class SearchButtonClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchButtonClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Resets lati and longi to "0" and empties threshold_datetime and exclude_ids before each
		// search; geo_item and series_id set elsewhere are left in place.
		activity.geoParams.put("lati", "0");
		activity.geoParams.put("longi", "0");
		activity.geoParams.put("threshold_datetime", "");
		activity.geoParams.put("exclude_ids", "");
		// The cast needs geoParams to be a HashMap at runtime, otherwise it throws
		// ClassCastException.
		Navigator.openSearchResult(activity, activity.suggestInput.getText().toString(),
				(HashMap) activity.geoParams);
	}

}
