/*
 * Opens the original listing behind a forwarded car item. It passes the clicked view's context,
 * plus the car id and forwarding id of the item captured when the row was bound.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.CarItemEntity;
import com.norrevo.csyj.util.Navigator;

class TransmitClickListener implements View.OnClickListener {
	final CarListAdapter2 adapter;
	final CarItemEntity item;

	TransmitClickListener(CarListAdapter2 adapter, CarItemEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Navigator.openCarDetailOriginal(v.getContext(), item.getCar_id(), item.getTransmit_id());
	}
}
