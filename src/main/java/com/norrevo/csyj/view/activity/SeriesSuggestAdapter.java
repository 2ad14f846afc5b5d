/*
 * Adapter for the series drop-down that renders each SeriesEntity name in widget_choose_item and
 * supplies a SeriesSuggestFilter for prefix matching. The filter works on this adapter's fields:
 * seriesList is what the drop-down shows and is replaced by each filter result, originalValues
 * keeps the full list matched against, and lock guards copies between them.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.example.zhihuangtongerqi.R;

import java.util.List;

class SeriesSuggestAdapter extends BaseAdapter implements Filterable {
	final SearchActivity activity;
	public SeriesSuggestAdapter(SearchActivity activity, Context context, List<SeriesEntity> seriesList) {
		this.activity = activity;
		this.seriesList = seriesList;
	}

	List<SeriesEntity> seriesList;

	@Override
	public int getCount() {
		return seriesList.size();
	}

	@Override
	public Filter getFilter() {
		// Created on first request and reused, so one filter object serves every lookup on this
		// adapter.
		if (filter == null) {
			filter = new SeriesSuggestFilter(this);
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return seriesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id refers to a different series after filtering changes the
		// list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row view is inflated; recycled rows are re-styled and refilled below each
		// time.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.widget_choose_item, parent, false);
		}
		TextView textView2 = (TextView) convertView.findViewById(R.id.textView2);
		textView2.setBackgroundColor(Color.WHITE);

		// Tags the text view with its position for code that reads it back.
		textView2.setTag(Integer.valueOf(position));
		textView2.setText(((SeriesEntity) getItem(position)).getName());
		textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView2.setPadding(20, 0, 0, 0);
		return convertView;
	}

	/**
	 * Shared with the filter, which copies the lists under it from a worker thread.
	 */
	final Object lock = new Object();
	private SeriesSuggestFilter filter;
	/**
	 * Null until the first filtering, which copies the then-current seriesList into it.
	 */
	List<SeriesEntity> originalValues;
}
