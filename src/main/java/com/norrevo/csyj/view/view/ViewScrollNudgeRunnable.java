/*
 * Simulates a downward drag on any view by dispatching one down event, twenty move events and one
 * up event straight to it. Coordinates come from the given view, and the dp fallback is converted
 * with the given context.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.norrevo.csyj.util2.AppUtils;

class ViewScrollNudgeRunnable implements Runnable {
    private final MyFavoriteCarList list;
    private final View view;
    private final Context context;
    ViewScrollNudgeRunnable(MyFavoriteCarList list, View view, Context context) {

        this.list = list;
        this.view=view;
        this.context=context;
    }

    @Override
    public void run() {
        // 模拟一系统滑动事件
        int x = view.getLeft();
        // A top of 0 is replaced by 45dp, converted with the stored context rather than the view's
        // own.
        int y = view.getTop() == 0 ? AppUtils.dpToPx(context, 45) : view.getTop();

        MotionEvent events = null;
        events = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, x, y - 10, 0);
        view.dispatchTouchEvent(events);
        for (int i = 0; i < 20; i++) {
            // Each move adds i*10 px, so the drag covers 1900 px in total. The up event lands 10
            // px beyond the last move.
            y = y + i * 10;
            events = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
            view.dispatchTouchEvent(events);
        }
        events = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP, x, y + 10, 0);
        view.dispatchTouchEvent(events);
    }
}
