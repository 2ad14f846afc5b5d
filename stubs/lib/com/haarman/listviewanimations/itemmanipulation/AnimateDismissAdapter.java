/*
 * Stand-in for ListViewAnimations before 2.6 (package com.haarman; Central serves only
 * com.nhaarman 2.6.0 with another API): an adapter that shows the wrapped adapter's rows and can
 * dismiss one with an animation (the row fades and collapses), then tells the callback, which
 * removes the item. Only the members this app calls.
 */
package com.haarman.listviewanimations.itemmanipulation;

import android.animation.ValueAnimator;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class AnimateDismissAdapter<T> extends BaseAdapter {

	static final long DURATION = 300;

	final BaseAdapter adapter;
	final OnDismissCallback callback;
	ListView listView;

	public AnimateDismissAdapter(BaseAdapter adapter, OnDismissCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * position is a list position (headers included). A row that is not on screen is dismissed
	 * at once.
	 */
	public void animateDismiss(int position) {
		View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
		if (row == null) {
			callback.onDismiss(listView, new int[] { position });
			return;
		}
		ValueAnimator animator = ValueAnimator.ofInt(row.getHeight(), 0);
		animator.setDuration(DURATION);
		DismissAnimationListener listener = new DismissAnimationListener(this, row, position);
		animator.addUpdateListener(listener);
		animator.addListener(listener);
		animator.start();
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return adapter.getView(position, convertView, parent);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	/**
	 * The list listens to the wrapped adapter, so its changes reach the list.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}
}
