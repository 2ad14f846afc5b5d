/*
 * Handles a tap on a series suggestion: it stores that series' id as series_id in geoParams,
 * closes the drop-down, then enables the search button and clicks it from code.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;

class SearchSeriesItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchSeriesItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		final SeriesEntity data = (SeriesEntity) adapterView.getItemAtPosition(position);
		activity.geoParams.put("series_id", data.getId());
		activity.suggestInput.dismissDropDown();
		// series_id is stored before performClick, which runs the button's click listener at once,
		// so that search carries the chosen series.
		activity.searchButton.setEnabled(true);
		activity.searchButton.performClick();
	}
}
