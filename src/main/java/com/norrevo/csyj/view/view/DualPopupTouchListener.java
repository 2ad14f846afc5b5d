/*
 * Hides both the series and the models popup of BrandChooseView_, each only if it is showing, and
 * returns false so the touch continues to the view.
 */
package com.norrevo.csyj.view.view;

import android.view.MotionEvent;
import android.view.View;

class DualPopupTouchListener implements View.OnTouchListener {
	final BrandChooseView_ owner;

	DualPopupTouchListener(BrandChooseView_ owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.seriesFilterLayer.isShowing()) {
			owner.seriesFilterLayer.hide(true);
		}
		if (owner.modelsFilterLayer.isShowing()) {
			owner.modelsFilterLayer.hide(true);
		}
		return false;
	}
}
