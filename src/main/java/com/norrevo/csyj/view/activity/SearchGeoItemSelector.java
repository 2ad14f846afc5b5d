/*
 * Writes the chosen distance option into the SearchActivity's geoParams under "geo_item", after
 * the base listener has handled the selection.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.view.view.OnOptionSelectListener;

class SearchGeoItemSelector extends OnOptionSelectListener {
	final SearchActivity activity;

	SearchGeoItemSelector(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionSelected(View v, int position) {
		super.onOptionSelected(v, position);
		// Positions 0 to 3 map to "100", "500", "1000" and "all"; for example position 2 stores
		// "1000". Any other position leaves the earlier geo_item unchanged.
		switch(position) {
			case 0:
				activity.geoParams.put("geo_item", "100");
				break;
			case 1:
				activity.geoParams.put("geo_item", "500");
				break;
			case 2:
				activity.geoParams.put("geo_item", "1000");
				break;
			case 3:
				activity.geoParams.put("geo_item", "all");
				break;
		}
	}
}
