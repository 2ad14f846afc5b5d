/*
 * Passes every click on its view to the car detail screen as item 2, through onItemClick2.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class CarDetailTabTwoListener implements View.OnClickListener {
	final FindRelation_Car_Detail detail;

	CarDetailTabTwoListener(FindRelation_Car_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		detail.onItemClick2(2);
	}
}
