/*
 * Reacts to brand list taps in BrandChooseView_. Both callbacks treat group 0 as the all-brands
 * entry: they hide the series popup if it is open, set brand_id and series_id to "0" and clear
 * subscriptions. Other positions show the tapped brand's series.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnSortItemClickListener;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;
import com.norrevo.csyj.entity.car.attribute.SeriesEntity;

import java.util.List;

class BrandSelectListener extends OnSortItemClickListener {
	final BrandChooseView_ owner;

	BrandSelectListener(BrandChooseView_ owner) {
		this.owner = owner;
	}

	@Override
	public void onSortItemClick(View view, int parentPosition, int childPosition) {
		// currentItem holds the group, child and series indexes, and -1 in the series slot means
		// no series has been picked yet.
		owner.currentItem[0] = parentPosition;
		owner.currentItem[1] = childPosition;
		owner.currentItem[2] = -1;
		if (parentPosition == 0) {
			if (owner.seriesFilterLayer.isShowing()) {
				owner.seriesFilterLayer.hide(true);
			}
			owner.params.put("brand_id", "0");
			owner.params.put("series_id", "0");
			owner.setSeriesSubscribed("0");
		} else {
			BrandEntity entity = (BrandEntity) owner.brandAdapter.getChild(parentPosition, childPosition);
			// 重置该品牌下各车系的订阅状态
			List<SeriesEntity> seriesList = entity.getSeries();
			for (SeriesEntity e : seriesList) {
				e.setIs_subscribed("0");
			}
			owner.showSeries(seriesList);
		}
	}

	@Override
	public void onSortItemChosen(View v, int parentPosition, int childPosition, String value) {
		// After the base behaviour, this path does not touch currentItem or the series' subscribed
		// flags, unlike onSortItemClick.
		super.onSortItemChosen(v, parentPosition, childPosition, value);
		if (parentPosition == 0) {
			if (owner.seriesFilterLayer.isShowing()) {
				owner.seriesFilterLayer.hide(true);
			}
			owner.params.put("brand_id", "0");
			owner.params.put("series_id", "0");
			owner.setSeriesSubscribed("0");
		} else {
			BrandEntity entity = (BrandEntity) owner.brandAdapter.getChild(parentPosition, childPosition);

			List<SeriesEntity> seriesList = entity.getSeries();
			owner.showSeries(seriesList);
		}
	}

}
