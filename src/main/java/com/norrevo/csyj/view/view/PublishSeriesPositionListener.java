/*
 * Stores the picked series position in the third slot of BrandChooseView_PublishCar's currentItem,
 * completing the triple begun by PublishBrandSelectListener.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemSelectedListener;

class PublishSeriesPositionListener implements OnItemSelectedListener {
	final BrandChooseView_PublishCar owner;

	PublishSeriesPositionListener(BrandChooseView_PublishCar owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(View view, int position) {
		owner.currentItem[2] = position;
	}
}
