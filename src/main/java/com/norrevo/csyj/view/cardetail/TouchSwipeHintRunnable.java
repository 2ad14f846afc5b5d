/*
 * Fakes a touch gesture on the message list: one ACTION_DOWN, twenty ACTION_MOVE events stepping
 * downward, then ACTION_UP, all dispatched synchronously to the view on the thread that runs this.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.norrevo.csyj.util2.AppUtils;

class TouchSwipeHintRunnable implements Runnable {
	final MessageCenterFragment fragment;
	final View view;
	final Context context;

	TouchSwipeHintRunnable(MessageCenterFragment fragment_, View view_, Context context_){
		fragment = fragment_;
		view = view_;
		context = context_;
	}

	@Override
	public void run() {// 模拟一次按下、下滑、抬起的触摸过程
		int x = view.getLeft();
		// A view whose top is 0 starts from a height of 45 dp instead.
		int y = view.getTop() != 0 ? view.getTop() : AppUtils.dpToPx(context, 45.0F);
		// The down event is placed 10 px above the starting y.
		MotionEvent motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, x, y - 10, 0);
		view.dispatchTouchEvent(motionEvent);
		for (int i = 0; i < 20; i++) {
			// y grows by i*10 on each step, so the steps are 0, 10, 20 up to 190 px, and y ends
			// 1900 px lower than it started, since 10 × (0+1+…+19) = 1900.
			y += i * 10;
			MotionEvent motionEvent2 = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
			view.dispatchTouchEvent(motionEvent2);
		}
		// The up event lands 10 px below the last move point.
		MotionEvent motionEvent3 = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP, x, y + 10, 0);
		view.dispatchTouchEvent(motionEvent3);
	}
}
