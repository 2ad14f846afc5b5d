/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.ex.widget.swipemenu.SwipeMenuListView;

/**
 * A ListView with swipe menus: the same as SwipeMenuListView.
 */
public class SwipeableListView extends SwipeMenuListView {

	public SwipeableListView(Context context) {
		super(context);
	}

	public SwipeableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
