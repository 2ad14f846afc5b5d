/*
 * Shows a car's publishing-history entries, each row giving date, site, price without its unit, a
 * first-or-repeat marker and a link indicator. Items accumulate through addItems and are read back
 * by position. getView inflates a row once, caches its views in a HistoryItemHolder stored as the
 * view's tag, and refills them on every bind. Although the type parameter is open, getView casts
 * each item to CarHistory_Item, so any other element type makes that cast throw.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevo.csyj.entity.CarHistory_Item;
import com.example.zhihuangtongerqi.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter<T> extends BaseAdapter {

	Context context;
	List<T> items;
	{
		items = new ArrayList<T>();
	}

	public HistoryListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Appends to the current items instead of replacing them, and does not call
	 * notifyDataSetChanged.
	 */
	public void addItems(List<T> items) {
		this.items.addAll(items);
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryItemHolder holder;
		if (convertView == null) {
			holder = new HistoryItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_carreleasehistory, parent,false);
			holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.history_leftImg);
			holder.dateText = (TextView) convertView.findViewById(R.id.publish_date);
			holder.siteText = (TextView) convertView.findViewById(R.id.site);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		} else {
			holder = (HistoryItemHolder) convertView.getTag();
		}

		CarHistory_Item item = (CarHistory_Item) items.get(position);
		
		// Children 1 and 2 of the left layout are alternate markers. An is_first of "0" shows
		// child 1, and any other value shows child 2.
		if (item.getIs_first().equals("0")) {
			holder.leftLayout.getChildAt(1).setVisibility(View.VISIBLE);
			holder.leftLayout.getChildAt(2).setVisibility(View.GONE);
		} else {
			holder.leftLayout.getChildAt(1).setVisibility(View.GONE);
			holder.leftLayout.getChildAt(2).setVisibility(View.VISIBLE);
		}
		holder.dateText.setText(item.getPublish_date());
		// Removes every 万, so "8.5万" shows as "8.5".
		holder.priceText.setText(item.getPrice().contains("万")?item.getPrice().replace("万", ""):item.getPrice());
		holder.siteText.setText(item.getSite_raw());
		// The link views are looked up on the row at each bind instead of being cached in the
		// holder. Both are shown only when is_link is "1".
		if (item.getIs_link().equals("1")) {
			convertView.findViewById(R.id.ic_img_link_icon).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.ic_text_link_content).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.ic_img_link_icon).setVisibility(View.GONE);
			convertView.findViewById(R.id.ic_text_link_content).setVisibility(View.GONE);
		}
		return convertView;
	}

}
