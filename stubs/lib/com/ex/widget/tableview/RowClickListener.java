/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): a helper of UITableView,
 * not called by the app.
 */
package com.ex.widget.tableview;

import android.view.View;

/**
 * Reports a tap on one UITableView row.
 */
class RowClickListener implements View.OnClickListener {

	final UITableView table;
	final int index;

	RowClickListener(UITableView table, int index) {
		this.table = table;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (table.clickListener != null) {
			table.clickListener.onClick(index);
		}
	}
}
