/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served as classes by any
 * registry): only the members this app calls, under the library's real names. Written from the app's calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
		addHeaderFrame(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addHeaderFrame(context);
	}

	public PullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
		addHeaderFrame(context);
	}

	public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
		addHeaderFrame(context);
	}

	/**
	 * As in the library, the list's first row is a (here empty) header frame for the pull indicator,
	 * so list position n is adapter index n - 1, as the app's item listeners count.
	 */
	private void addHeaderFrame(Context context) {
		refreshableView.addHeaderView(new FrameLayout(context), null, false);
	}

	/** The list has the id android.R.id.list, as list screens look it up by that id. */
	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new ListView(context, attrs);
		lv.setId(android.R.id.list);
		return lv;
	}
}
