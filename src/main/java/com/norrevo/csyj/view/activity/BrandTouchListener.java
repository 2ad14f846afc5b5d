/*
 * Touch listener that calls slidingLayer.b(true) and clears brandsLoaded whenever slidingLayer.a()
 * is true. Returning false leaves the touch unconsumed, so the touched view still handles it
 * normally.
 */
package com.norrevo.csyj.view.activity;

import android.view.MotionEvent;
import android.view.View;

class BrandTouchListener implements View.OnTouchListener {
	final BrandSetting brandSetting;

	BrandTouchListener(final BrandSetting brandSetting){
		this.brandSetting = brandSetting;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (this.brandSetting.slidingLayer.a()) {
			this.brandSetting.slidingLayer.b(true);
			this.brandSetting.brandsLoaded = false;
		}
		return false;
	}
}
