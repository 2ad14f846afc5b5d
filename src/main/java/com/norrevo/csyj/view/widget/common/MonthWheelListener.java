/*
 * Receives month wheel selections for the date popup but ignores them; the month is read from the
 * wheel when confirming.
 */
package com.norrevo.csyj.view.widget.common;

import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.view.widget.picker.OnMenuItemSelectedListener;

class MonthWheelListener implements OnMenuItemSelectedListener {
	final DatePickerPopup popup;

	MonthWheelListener(DatePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onMenuItemSelected(int id, int index, MenuItem item) {
	}
}
