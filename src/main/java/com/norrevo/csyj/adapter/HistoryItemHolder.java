/*
 * Holds the four row views that HistoryListAdapter fills in, plus the adapter that made it.
 */
package com.norrevo.csyj.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class HistoryItemHolder {
	RelativeLayout leftLayout;
	TextView dateText;
	TextView siteText;
	TextView priceText;
	final HistoryListAdapter adapter;

	HistoryItemHolder(HistoryListAdapter adapter) {
		this.adapter = adapter;
	}
}
