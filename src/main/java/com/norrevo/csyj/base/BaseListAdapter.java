package com.norrevo.csyj.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base backed by a public item list. add, addAll and clear change the list without
 * notifying, so callers must call refresh afterwards for the list view to redraw; subclasses
 * supply getView using the shared inflater.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	public List<T> items = new ArrayList<T>();
	public LayoutInflater inflater = null;

	public BaseListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void add(T obj) {
		items.add(obj);
	}

	public void addAll(List<T> obj) {
		items.addAll(obj);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift when items are added or removed.
		return position;
	}

}
