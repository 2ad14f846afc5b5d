/*
 * Fakes a pull-down gesture on the contact list, a down event, twenty moves and an up event, so
 * that the pull-to-refresh view starts a refresh as if dragged.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.MotionEvent;

import com.norrevo.csyj.util2.AppUtils;

/**
 * 下拉刷新
 */
class PullDownRunnable implements Runnable {
	PullDownRunnable(ContactFragment fragment) {
		this.fragment = fragment;
	}

	private final ContactFragment fragment;

	@Override
	public void run() {
		int left = fragment.pullList.getLeft();
		int top = fragment.pullList.getTop();
		// A top of 0 is replaced by 45 dp converted to pixels.
		if (top == 0)
			top = AppUtils.dpToPx(fragment.getActivity(), 45);
		// The down event starts 10 px above top, so the first move already points downward.
		MotionEvent event = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(),
				MotionEvent.ACTION_DOWN, left, top - 10, 0);
		fragment.pullList.dispatchTouchEvent(event);
		for (int i = 0; i < 20; i++) {
			// Each step adds i*10 to the running top (0, 10, 20 … 190), 1900 px in all: a top of
			// 100 ends at 2000, and the up event lands at 2010.
			top += i * 10;
			event = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(),
					MotionEvent.ACTION_MOVE, left, top, 0);
			fragment.pullList.dispatchTouchEvent(event);
		}
		event = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP,
				left, top + 10, 0);
		fragment.pullList.dispatchTouchEvent(event);
	}
}
