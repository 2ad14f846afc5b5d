/*
 * Caches a SortExpandableAdapter child row's icon, title and badge views; getChildView fills them
 * once per inflated row.
 */
package com.norrevo.csyj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SortViewHolder {
	final SortExpandableAdapter adapter;
	ImageView iconView;
	TextView titleView;
	TextView badgeView;

	SortViewHolder(final SortExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
