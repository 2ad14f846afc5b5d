package com.norrevo.csyj.view.cardetail;

import android.view.MotionEvent;
import android.view.View;

// 在视图右下角模拟一次点击
class ClickBottomRightTask implements Runnable {
	final DynamicListFragment fragment;
	final View view;

	ClickBottomRightTask(DynamicListFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void run() {
		// The view's own bottom-right pixel, in the view's coordinates. Down, move and up share one
		// point, so the sequence reads as a tap.
		final int x = view.getWidth() - 1;
		final int y = view.getHeight() - 1;

		MotionEvent downEvent = MotionEvent.obtain(
				System.currentTimeMillis(), System.currentTimeMillis(),
				MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent moveEvent = MotionEvent.obtain(
				System.currentTimeMillis(), System.currentTimeMillis(),
				MotionEvent.ACTION_MOVE, x, y, 0);
		MotionEvent upEvent = MotionEvent.obtain(System.currentTimeMillis(),
				System.currentTimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(downEvent);
		view.dispatchTouchEvent(moveEvent);
		view.dispatchTouchEvent(upEvent);
	}
}
