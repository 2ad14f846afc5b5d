/*
 * Simulates a short downward drag on the car list by dispatching one synthetic down event, twenty
 * move events and one up event to it.
 */
package com.norrevo.csyj.view.view;

import android.view.MotionEvent;

import com.norrevo.csyj.util2.AppUtils;

class ScrollNudgeRunnable implements Runnable {

    private final MainCarList list;

    ScrollNudgeRunnable(MainCarList list) {

        this.list = list;
    }

    @Override
    public void run() {
        // 获取控件在屏幕中的位置  
        int[] location = new int[2];
        list.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标  


        // 模拟一系统滑动事件  
        int x = list.getLeft();
        // A top of 0 is replaced by 45dp, so the touch point never starts at y 0.
        int y = list.getTop() == 0 ? AppUtils.dpToPx(list.getContext(), 45) : list.getTop();

        MotionEvent events = null;
        // The down event lands 10 px above the first move point, and the up event lands 10 px past
        // the last one.
        events = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, x, y - 10, 0);
        list.dispatchTouchEvent(events);
        for (int i = 0; i < 20; i++) {
            // The step grows each pass because i*10 is added: over the loop y rises by
            // 10*(0+1+...+19) = 1900 px.
            y = y + i * 10;
            events = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
            list.dispatchTouchEvent(events);
        }
        events = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP, x, y + 10, 0);
        list.dispatchTouchEvent(events);
    }
}
