/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served as classes by any
 * registry): only the members this app calls, under the library's real names. Written from the app's calls.
 */
package com.handmark.pulltorefresh.library.internal;

import android.view.View;

/**
 * Implemented by wrapped lists whose setEmptyView goes to the pull-to-refresh view;
 * setEmptyViewInternal reaches the list's own setEmptyView.
 */
public interface EmptyViewMethodAccessor {

	void setEmptyViewInternal(View emptyView);

	void setEmptyView(View emptyView);
}
