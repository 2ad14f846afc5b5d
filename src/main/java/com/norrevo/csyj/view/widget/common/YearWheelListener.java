/*
 * Rebuilds the date popup's month list whenever a year is selected, so the current year offers
 * only months up to now.
 */
package com.norrevo.csyj.view.widget.common;

import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.view.widget.picker.OnMenuItemSelectedListener;

class YearWheelListener implements OnMenuItemSelectedListener {
	final DatePickerPopup popup;

	YearWheelListener(DatePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onMenuItemSelected(int id, int index, MenuItem item) {
		popup.updateMonths(item);
	}
}
