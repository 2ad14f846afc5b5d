/*
 * List adapter that inflates one item layout and caches the views named by getViewIds in each
 * row's tag. getView inflates and binds only when no row is recycled; bindItem then points the
 * holder at that row and calls populate, where subclasses fill views by their index in the id
 * array. Adding items notifies the list view right away.
 */
package com.norrevo.csyj.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ViewHolder的Adapter，适用于各种都要显示的item
 * 
 * @param <V>
 *            数据项类型
 */
public abstract class ViewHolderListAdapter<V> extends ViewHolderAdapter {
	private List<V> items = new ArrayList<V>();
	private final LayoutInflater inflater;
	private final int layoutId;
	private final int[] viewIds;

	public ViewHolderListAdapter(Activity activity, int layoutId) {
		// Uses the activity's own layout inflater.
		this(activity.getLayoutInflater(), layoutId);
	}

	public ViewHolderListAdapter(LayoutInflater inflater, int layoutId) {
		this.inflater = inflater;
		this.layoutId = layoutId;
		int[] vids = getViewIds();
		// A null id array becomes empty, so rows are still inflated and tagged but no views are
		// cached.
		this.viewIds = vids == null ? new int[] {} : vids;
	}

	protected View bindViews(View roots) {
		return super.bindViews(roots, viewIds);
	}

	protected void bindItem(int position, View view, V v) {
		tagViews(view);
		populate(position, v);
	}

	protected abstract void populate(int position, V v);

	public void addItem(V v) {
		items.add(v);
		notifyDataSetChanged();
	}

	public void addItems(Collection<V> moreItems) {
		// A null or empty collection adds nothing, yet the list view is still notified.
		if (moreItems != null && !moreItems.isEmpty())
			items.addAll(moreItems);
		notifyDataSetChanged();
	}

	protected abstract int[] getViewIds();

	public List<V> getItems() {
		return items;
	}

	public boolean isReusable() {
		return false;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public V getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Items that return the same hashCode get the same id.
		return items.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = bindViews(inflater.inflate(layoutId, parent, false));
			if (isReusable()) {
			}
		}
		// Runs on every call, new or recycled, so populate always writes into this row's views.
		bindItem(position, view, getItem(position));
		return view;
	}
}
