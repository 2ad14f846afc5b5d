/*
 * Confirms the date picker: dismisses the popup first, then passes the selected year and month
 * strings to the registered listener, if any.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final DatePickerPopup popup;

	ConfirmClickListener(DatePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		if (null != popup.listener) {
			popup.listener.onDateSelected(popup.getSelectedYear(), popup.getSelectedMonth());
		}
	}
}
