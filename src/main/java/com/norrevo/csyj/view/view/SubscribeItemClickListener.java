/*
 * Marks one series as subscribed in BrandChooseView_'s series list and writes the matching request
 * params. A tap on an already subscribed item changes nothing, but the adapter still refreshes.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemSelectedListener;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;
import com.norrevo.csyj.entity.car.attribute.SortItem;

class SubscribeItemClickListener implements OnItemSelectedListener {
	final BrandChooseView_ owner;

	SubscribeItemClickListener(BrandChooseView_ owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(View view, int position) {
		SortItem selected = owner.seriesAdapter.getItem(position);
		if (selected.getIs_subscribed().equals("0")) {
			// setSeriesSubscribed("0") runs before the tapped item is set to "1", so the new flag
			// is not overwritten.
			owner.setSeriesSubscribed("0");
			selected.setIs_subscribed("1");
			// Position 0 stands for the whole brand and sends series_id "0". Other positions send
			// both ids and also unset item 0.
			if (position == 0) {
				owner.params.put("brand_id", ((SeriesEntity) selected).getBrand_id());
				owner.params.put("series_id", "0");
			} else {
				owner.seriesAdapter.getItem(0).setIs_subscribed("0");
				owner.params.put("brand_id", ((SeriesEntity) selected).getBrand_id());
				owner.params.put("series_id", ((SeriesEntity) selected).getSeries_id());
			}
		}
		owner.seriesAdapter.notifyDataSetChanged();
	}
}
