/*
 * Handles taps on a website group header. Depending on isGroupExpanded for that group, it makes
 * one of two listView calls itself.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickToggleListener implements ExpandableListView.OnGroupClickListener {
	
	final PublishWebSiteConfig activity;

	GroupClickToggleListener(PublishWebSiteConfig activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if(activity.listView.isGroupExpanded(groupPosition)) {
			activity.listView.b(groupPosition);
		}else {
			activity.listView.a(groupPosition);
		}
		
		// Returning true marks the click as handled, so the list's own group-click handling does
		// not run as well.
		return true;
	}
}
