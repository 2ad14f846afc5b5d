/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * The adapter of an AnimatedExpandableListView: its subclass gives each group's child count and
 * child rows through a(..), which the list reaches through the usual adapter calls.
 */
public abstract class b_2 extends BaseExpandableListAdapter {

	/** Number of child rows in the group. */
	public abstract int a(int groupPosition);

	/** The child row's view. */
	public abstract View a(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent);

	@Override
	public int getChildrenCount(int groupPosition) {
		return a(groupPosition);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return a(groupPosition, childPosition, isLastChild, convertView, parent);
	}
}
