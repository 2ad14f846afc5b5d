/*
 * Passes every click on its view to the car detail screen as item 6, through onItemClick2.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class CarDetailTabSixListener implements View.OnClickListener {
	final FindRelation_Car_Detail detail;

	CarDetailTabSixListener(FindRelation_Car_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		detail.onItemClick2(6);
	}
}
