/*
 * Consumes every group click by returning true, so tapping a group in CreateCircle's expandable
 * list never expands or collapses it.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

class NoGroupClickListener
	implements android.widget.ExpandableListView.OnGroupClickListener
{

	final CreateCircle circle;

	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		return true;
	}

	NoGroupClickListener(CreateCircle createcircle)
	{
		super();
		circle = createcircle;
	}
}
