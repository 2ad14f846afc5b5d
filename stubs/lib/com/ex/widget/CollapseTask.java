/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): a helper of
 * AnimatedExpandableListView, not called by the app.
 */
package com.ex.widget;

import android.view.View;

import java.util.List;

/**
 * Ends a collapse animation: the faded rows are made visible again for reuse and the group is
 * collapsed.
 */
class CollapseTask implements Runnable {

	final AnimatedExpandableListView list;
	final int groupPosition;
	final List<View> rows;

	CollapseTask(AnimatedExpandableListView list, int groupPosition, List<View> rows) {
		this.list = list;
		this.groupPosition = groupPosition;
		this.rows = rows;
	}

	@Override
	public void run() {
		for (View row : rows) {
			row.setAlpha(1);
		}
		list.collapseGroup(groupPosition);
	}
}
