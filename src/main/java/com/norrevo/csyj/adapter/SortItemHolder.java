/*
 * Caches two text views and an icon for one sort-item row of ProvinceExpandableAdapter.
 */
package com.norrevo.csyj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SortItemHolder {
	TextView firstText;
	TextView secondText;
	ImageView icon;
	final ProvinceExpandableAdapter adapter;

	SortItemHolder(ProvinceExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
