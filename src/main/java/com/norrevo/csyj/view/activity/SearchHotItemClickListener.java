/*
 * Starts a search from a tapped hot-search entry. It resets the location and paging entries in the
 * SearchActivity's geoParams, stores the entry's series_id, writes the entry's series name into
 * the suggest input and opens the result screen with that text.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.seach.SeachHot;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.view.cardetail.SearchHotListener;

import java.util.HashMap;

class SearchHotItemClickListener extends SearchHotListener {
	final SearchActivity activity;

	SearchHotItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHotSelected(SeachHot data) {
		super.onHotSelected(data);
		activity.geoParams.put("lati", "0");
		activity.geoParams.put("longi", "0");
		activity.geoParams.put("threshold_datetime", "");
		activity.geoParams.put("exclude_ids", "");
		activity.geoParams.put("series_id", data.getSeries_id());
		// The query is read back from the input after setText, so the search uses the same text
		// the user now sees.
		activity.suggestInput.setText(data.getSeries());
		Navigator.openSearchResult(activity, activity.suggestInput.getText().toString(),
				(HashMap) activity.geoParams);
	}
}
