/*
 * Grid tap handler for BrandChooseView's series: cell (0,0) resets currentItem to -1s, and any
 * other cell sets it to 1s and tags the hot buttons with that series entity.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.SeriesEntity;

import java.util.List;

class SeriesSelectClickListener extends FilterSelectCallback {
	final BrandChooseView brandView;
	final List series;

	SeriesSelectClickListener(BrandChooseView brandView, List series) {
		this.brandView = brandView;
		this.series = series;
	}

	@Override
	public void onRangeSelect(View view, int parentPosition, int childPosition, int x, int y) {
		super.onRangeSelect(view, parentPosition, childPosition, x, y);
		if(x == 0&&y==0){
			brandView.currentItem[0] = -1;
			brandView.currentItem[1] = -1;
			brandView.currentItem[2] = -1;
		}else{
			brandView.currentItem[0] = 1;
			brandView.currentItem[1] = 1;
			brandView.currentItem[2] = 1;
			// The index is reduced by one because cell (0,0) holds no series: cell (1,2) maps to
			// 1*4+2-1=5.
			SeriesEntity entity = (SeriesEntity) series.get(x * 4 + y - 1);
			brandView.hotCityButtons.setTag(entity);
			
		}
	}

}
