/*
 * Prefix filter behind the series drop-down. performFiltering runs off the UI thread, reads the
 * adapter's full snapshot and builds the matching list; publishResults runs on the UI thread,
 * swaps the result into adapter.seriesList and then refreshes or invalidates the view.
 */
package com.norrevo.csyj.view.activity;

import android.widget.Filter;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;

import java.util.ArrayList;
import java.util.List;

class SeriesSuggestFilter extends Filter {
	final SeriesSuggestAdapter adapter;
	SeriesSuggestFilter(SeriesSuggestAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		adapter.seriesList = (List<SeriesEntity>) results.values; // has the
																// filtered
																// values
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		}
		else {
			adapter.notifyDataSetInvalidated();
		}
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {

		FilterResults results = new FilterResults();

		// The snapshot is taken only on the first call, so later calls always match against the
		// full list, not an earlier result.
		if (adapter.originalValues == null) {
			synchronized (adapter.lock) {
				adapter.originalValues = new ArrayList<SeriesEntity>(adapter.seriesList);
			}
		}

		if (prefix == null || prefix.length() == 0) {
			ArrayList<SeriesEntity> list;
			synchronized (adapter.lock) {
				// Copied under the shared lock.
				list = new ArrayList<SeriesEntity>(adapter.originalValues);
			}
			results.values = adapter.seriesList;
			results.count = list.size();
		}
		else {
			// The prefix and the names are both lowercased and compared using startsWith.
			String prefixString = prefix.toString().toLowerCase();

			// The cast holds because originalValues is only assigned an ArrayList, at the snapshot
			// step above.
			ArrayList<SeriesEntity> values = (ArrayList<SeriesEntity>) adapter.originalValues;
			final int count = values.size();
			final ArrayList<SeriesEntity> newValues = new ArrayList<SeriesEntity>(count);

			for (int i = 0; i < count; i++) {
				final SeriesEntity value = values.get(i);
				// For example the prefix "Al" keeps "Alpha" and "alto" but drops "Beta Alpha",
				// since the match must sit at the start.
				if(value.getName().toLowerCase().startsWith(prefixString)) {
					newValues.add(value);
				}
			}

			results.values = newValues;
			results.count = newValues.size();
		}

		return results;
	}
}
