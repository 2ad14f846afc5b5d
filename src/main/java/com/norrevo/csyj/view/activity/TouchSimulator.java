/*
 * Runnable that fakes a short touch on a view. It builds down, move and up events at the
 * bottom-right corner of the view's hit rectangle and dispatches them to the view.
 */
package com.norrevo.csyj.view.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class TouchSimulator implements Runnable {

	final DynamicPushMessageDetail detail;
	final View view;

	TouchSimulator(DynamicPushMessageDetail dynamicpushmessagedetail, View view) {
		super();
		detail = dynamicpushmessagedetail;
		this.view = view;
	}

	public void run() {
		Rect r = new Rect();
		view.getHitRect(r);
		int right = r.right;
		int bottom = r.bottom;
		// Simulated down, move and up events at the view's bottom-right corner
		MotionEvent downEvent = MotionEvent.obtain(System.currentTimeMillis(),
				System.currentTimeMillis(), 0, right, bottom, 0);
		MotionEvent moveEvent = MotionEvent.obtain(System.currentTimeMillis(),
				System.currentTimeMillis(), 2, right, bottom, 0);
		MotionEvent upEvent = MotionEvent.obtain(System.currentTimeMillis(),
				System.currentTimeMillis(), 1, right, bottom, 0);
		// Dispatching in down, move, up order gives the view one complete gesture with no movement
		// between points.
		view.dispatchTouchEvent(downEvent);
		view.dispatchTouchEvent(moveEvent);
		view.dispatchTouchEvent(upEvent);
	}
}
