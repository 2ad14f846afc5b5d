/*
 * On click, flips the row's selected state and copies it into the item's select flag, 1 when
 * selected and 0 otherwise. CarListAdapter2 reads that flag back when the row is bound again.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.CarItemEntity;

/**
 * 选择
 */
class SelectClickListener implements View.OnClickListener {
	final CarListAdapter2 adapter;
	final CarItemEntity item;

	SelectClickListener(CarListAdapter2 adapter, CarItemEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if (view.isSelected()) {
			view.setSelected(false);
			item.setSelect(0);
		} else {
			view.setSelected(true);
			item.setSelect(1);
		}

	}
}
