/*
 * Dismisses the date popup when a touch is released above the confirm button, and consumes every
 * touch on the popup's root.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
	final DatePickerPopup popup;

	DismissTouchListener(DatePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getTop is measured in the button's parent, while getY is measured in the root view that
		// receives the touch.
		int height = popup.confirmButton.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
