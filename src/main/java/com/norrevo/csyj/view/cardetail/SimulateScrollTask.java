/*
 * Posted by DynamicListFragment.simulateScroll 500 ms after loadData, it replays a downward drag
 * on the pull-to-refresh view: one down, twenty moves and one up, all at the view's left edge.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.norrevo.csyj.util2.AppUtils;

class SimulateScrollTask implements Runnable {
	final DynamicListFragment fragment;
	final View view;
	final Context context;

	SimulateScrollTask(DynamicListFragment fragment, View view,
			Context context) {
		this.fragment = fragment;
		this.view = view;
		this.context = context;
	}

	@Override
	public void run() {

		int left = view.getLeft();
		int top = view.getTop();

		if (top == 0) {
			top = AppUtils.dpToPx(context, 45.0F);
		}

		MotionEvent downEvent = MotionEvent.obtain(
				System.currentTimeMillis(), System.currentTimeMillis(),
				MotionEvent.ACTION_DOWN, left, top - 10, 0);
		view.dispatchTouchEvent(downEvent);
		// Each move adds i*10, so moves land at top, top+10, top+30, top+60 and on to top+1900.
		// Example: top 0 at density 2 becomes 90, so down is at 80, the last move at 1990 and up
		// at 2000.
		for (int i = 0; i < 20; i++) {
			top += i * 10;
			MotionEvent moveEvent = MotionEvent.obtain(
					System.currentTimeMillis(), System.currentTimeMillis(),
					MotionEvent.ACTION_MOVE, left, top, 0);
			view.dispatchTouchEvent(moveEvent);
		}
		MotionEvent upEvent = MotionEvent.obtain(System.currentTimeMillis(),
				System.currentTimeMillis(), MotionEvent.ACTION_UP, left,
				top + 10, 0);
		view.dispatchTouchEvent(upEvent);
	}
}
