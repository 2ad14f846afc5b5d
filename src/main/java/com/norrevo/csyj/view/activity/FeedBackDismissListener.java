/*
 * Finishes the feedback activity on the first touch event of any kind, and returns false so the
 * touch is not consumed.
 */
package com.norrevo.csyj.view.activity;

import android.view.MotionEvent;
import android.view.View;

class FeedBackDismissListener implements View.OnTouchListener {
	final FeedBackToGlobal activity;

	FeedBackDismissListener(FeedBackToGlobal activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.finish();
		return false;
	}

}
