/*
 * Hides BrandChooseView_PublishCar's series popup if it is visible. The false return lets the
 * touched view go on processing the event.
 */
package com.norrevo.csyj.view.view;

import android.view.MotionEvent;
import android.view.View;

class PublishTouchListener implements View.OnTouchListener {
	final BrandChooseView_PublishCar owner;

	PublishTouchListener(BrandChooseView_PublishCar owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.seriesFilterLayer.isShowing()) {
			owner.seriesFilterLayer.hide(true);
		}
		return false;
	}
}
