/*
 * Handles a tap on one child of the province list. It stores that child's id as the adapter's
 * selection and refreshes the list so the rows redraw. Then, if a listener is set, it reports the
 * positions and afterwards the selected id.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.SortItem;

class SortItemClickListener implements View.OnClickListener {
	final ProvinceExpandableAdapter adapter;
	final int group;
	final int child;

	SortItemClickListener(ProvinceExpandableAdapter adapter, int group, int child) {
		this.adapter = adapter;
		this.group = group;
		this.child = child;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedId = ((SortItem) adapter.getChild(group, child)).getId();
		adapter.notifyDataSetChanged();

		if (adapter.listener != null) {
			adapter.listener.onItemAction(v, group, child);
			adapter.listener.onItemActionWithValue(v, group, child, adapter.selectedId);
		}

	}
}
