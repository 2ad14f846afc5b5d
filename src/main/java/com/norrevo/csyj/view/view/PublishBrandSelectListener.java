/*
 * Brand tap handler for BrandChooseView_PublishCar. It records the tapped group and child in
 * currentItem with the series slot at -1, then loads the series for the tapped brand by its id.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnAltSortItemClickListener;
import com.norrevo.csyj.entity.car.attribute.BrandEntity;

class PublishBrandSelectListener extends OnAltSortItemClickListener {
	final BrandChooseView_PublishCar owner;

	PublishBrandSelectListener(BrandChooseView_PublishCar owner) {
		this.owner = owner;
	}

	@Override
	public void onSortItemClick(View view, int parentPosition, int childPosition) {
		owner.currentItem[0] = parentPosition;
		owner.currentItem[1] = childPosition;
		owner.currentItem[2] = -1;
		// 显示“全部”时，第一项不加载车系
		if (parentPosition != 0 || !owner.showTotal) {
			BrandEntity entity = (BrandEntity) owner.brandAdapter.getChild(parentPosition, childPosition);
			owner.loadSeries(entity.getBrand_id());
		}
	}
}
