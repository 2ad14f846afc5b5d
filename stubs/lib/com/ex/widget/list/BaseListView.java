/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.list;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the app's own inner lists (ExRefreshListView); ExRefishView returns them as ExtendedListView.
 */
public class BaseListView extends ExtendedListView {

	public BaseListView(Context context) {
		super(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
