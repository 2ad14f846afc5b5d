/*
 * Records the picked series position in BrandChooseView's currentItem and clears the hot buttons'
 * tag, so a list pick replaces any hot series picked earlier.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import com.norrevo.csyj.adapter.OnItemSelectedListener;

class SeriesPositionListener implements OnItemSelectedListener {
	final BrandChooseView owner;

	SeriesPositionListener(BrandChooseView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(View view, int position) {
		owner.currentItem[2] = position;
		owner.hotCityButtons.setTag(null);
	}
}
