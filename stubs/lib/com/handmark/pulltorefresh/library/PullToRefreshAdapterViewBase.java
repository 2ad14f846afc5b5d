/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served as classes by any
 * registry): only the members this app calls, under the library's real names. Written from the app's calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

/**
 * Pull-to-refresh around a list: passes the adapter, item clicks and empty view to the list, and
 * tells the last-item listener when a scroll comes to rest with the list's last row showing.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

	private OnLastItemVisibleListener onLastItemVisibleListener;

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
		refreshableView.setOnScrollListener(new LastItemScrollListener(this));
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshableView.setOnScrollListener(new LastItemScrollListener(this));
	}

	public PullToRefreshAdapterViewBase(Context context, Mode mode) {
		super(context, mode);
		refreshableView.setOnScrollListener(new LastItemScrollListener(this));
	}

	public PullToRefreshAdapterViewBase(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
		refreshableView.setOnScrollListener(new LastItemScrollListener(this));
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		onLastItemVisibleListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	/** Lists that have their own setEmptyView pointing here get the view through setEmptyViewInternal. */
	public void setEmptyView(View emptyView) {
		if (refreshableView instanceof EmptyViewMethodAccessor) {
			((EmptyViewMethodAccessor) refreshableView).setEmptyViewInternal(emptyView);
		} else {
			refreshableView.setEmptyView(emptyView);
		}
	}

	void lastItemVisible() {
		if (onLastItemVisibleListener != null) {
			onLastItemVisibleListener.onLastItemVisible();
		}
	}

	@Override
	boolean isReadyForPullStart() {
		if (refreshableView.getAdapter() == null || refreshableView.getAdapter().isEmpty()) {
			return true;
		}
		if (refreshableView.getFirstVisiblePosition() > 0) {
			return false;
		}
		View first = refreshableView.getChildAt(0);
		return first == null || first.getTop() >= refreshableView.getPaddingTop();
	}

	@Override
	boolean isReadyForPullEnd() {
		if (refreshableView.getAdapter() == null || refreshableView.getAdapter().isEmpty()) {
			return true;
		}
		if (refreshableView.getLastVisiblePosition() < refreshableView.getCount() - 1) {
			return false;
		}
		View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
		return last == null || last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
	}
}
