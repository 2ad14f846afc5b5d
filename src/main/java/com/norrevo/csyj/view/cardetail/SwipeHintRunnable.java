/*
 * Fakes a drag on the fragment's refresh view: one press, twenty moves and one release, each
 * dispatched straight to the view. It reads refreshLayout, so it must run after initListener has
 * set it.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.MotionEvent;

import com.norrevo.csyj.util2.AppUtils;

/**
 * 在列表上模拟一次下拉手势
 */
class SwipeHintRunnable implements Runnable {

    //所属Fragment
    private final MyPublishFragment2 fragment;

    SwipeHintRunnable(MyPublishFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        fragment.refreshLayout.getRefreshableView().getLocationInWindow(location);
        int left = fragment.refreshLayout.getLeft();
        int y = fragment.refreshLayout.getTop();
        // A top of 0 is replaced by 45dp, so the press does not land at y = -10.
        if (y == 0) {
            y = AppUtils.dpToPx(fragment.getActivity(), 45.0f);
        }
        MotionEvent motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, left, y - 10, 0);
        fragment.refreshLayout.dispatchTouchEvent(motionEvent);
        // Each step adds i*10, so y rises by 0, 10, 20 … 190, 1900 px in all. For example,
        // starting from y = 100, the last move is at 2000.
        for (int i = 0; i < 20; ++i) {
            //模拟手指滑动
            y += i * 10;
            motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_MOVE, left, y, 0);
            fragment.refreshLayout.dispatchTouchEvent(motionEvent);
        }
        //抬起手指
        motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP, left, y + 10, 0);
        // The release comes 10 px below the last move and ends the gesture.
        fragment.refreshLayout.dispatchTouchEvent(motionEvent);
    }

}
