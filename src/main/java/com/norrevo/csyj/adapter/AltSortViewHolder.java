/*
 * Caches a BrandExpandableAdapter row's icon, title and badge views so recycled rows skip repeated
 * view lookups.
 */
package com.norrevo.csyj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AltSortViewHolder {
	final BrandExpandableAdapter owner;
	ImageView iconView;
	TextView titleView;
	TextView badgeView;

	AltSortViewHolder(final BrandExpandableAdapter owner) {
		super();
		this.owner = owner;
	}
}
