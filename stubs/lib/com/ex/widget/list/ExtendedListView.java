/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.ex.widget.swipemenu.SwipeMenuListView;

/**
 * The list inside the app's pull-to-refresh lists (ExRefishView). It is a SwipeMenuListView, as the
 * app casts that list to one to attach its swipe menus.
 */
public class ExtendedListView extends SwipeMenuListView {

	public ExtendedListView(Context context) {
		super(context);
	}

	public ExtendedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
