/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served as classes by any
 * registry): a helper of PullToRefreshAdapterViewBase, not called by the app.
 */
package com.handmark.pulltorefresh.library;

import android.widget.AbsListView;

/**
 * Watches the wrapped list's scrolling: when a scroll stops with the last row on screen, the
 * owner's last-item listener is called.
 */
class LastItemScrollListener implements AbsListView.OnScrollListener {

	final PullToRefreshAdapterViewBase<?> owner;
	private boolean lastItemVisible;

	LastItemScrollListener(PullToRefreshAdapterViewBase<?> owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && lastItemVisible) {
			owner.lastItemVisible();
		}
	}
}
