/*
 * Hides BrandChooseView_'s models popup only, if it is showing, and returns false so the touch is
 * still delivered normally.
 */
package com.norrevo.csyj.view.view;

import android.view.MotionEvent;
import android.view.View;

class SecondPopupTouchListener implements View.OnTouchListener {
	final BrandChooseView_ owner;

	SecondPopupTouchListener(BrandChooseView_ owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.modelsFilterLayer.isShowing()) {
			owner.modelsFilterLayer.hide(true);
		}
		return false;
	}
}
