/*
 * Ends the car detail guide chain: a tap removes the third guide image from the layout, which it
 * reaches through the two earlier listeners.
 */
package com.norrevo.csyj.util;

import android.view.View;

class CarDetailTransmitDismissListener implements View.OnClickListener {
	final CarDetailTransmitGuideListener lastPage;

	CarDetailTransmitDismissListener(CarDetailTransmitGuideListener lastPage) {
		this.lastPage = lastPage;
	}

	@Override
	public void onClick(View v) {
		lastPage.lastPage.layout.removeView(v);
	}

}
