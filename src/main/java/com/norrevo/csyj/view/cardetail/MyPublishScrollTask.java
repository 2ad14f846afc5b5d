/*
 * Fakes a finger drag on MyPublishFragment's car list by dispatching one down event, twenty move
 * events going ever lower at a fixed x, and one up event straight to carList.listView.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.MotionEvent;

import com.norrevo.csyj.util2.AppUtils;

class MyPublishScrollTask implements Runnable {

    final MyPublishFragment owner;

    MyPublishScrollTask(MyPublishFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 初始化妥当后，滚动一下

        int[] xy = new int[2];
        owner.carList.listView.getRefreshableView().getLocationInWindow(xy);
        //获取listview的坐标 

        int x, y;
        x = owner.carList.listView.getLeft();//获取listview左侧单位 
        y = owner.carList.listView.getTop();//获取listview上侧单位 
        // A top of 0 is replaced by 45 dp in pixels, so the press starts 45 dp down.
        if (y == 0)
            y = AppUtils.dpToPx(owner.getActivity(), 45);

        // Both the down time and the event time are the current time for each event.
        MotionEvent event = MotionEvent.obtain(System.currentTimeMillis(),
                System.currentTimeMillis(), MotionEvent.ACTION_DOWN, x, y - 10, 0);
        //进行屏幕事件操作 
        owner.carList.listView.dispatchTouchEvent(event);

        //纵向滚动，调整y值
        for (int i = 0; i < 20; ++i) {
            // y grows by 0, 10, 20 up to 190 over the loop, 1900 px in total; from y=100 the final
            // move is at 2000 and the up event at 2010.
            y += i * 10;
            event = MotionEvent.obtain(System.currentTimeMillis(),
                    System.currentTimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
            owner.carList.listView.dispatchTouchEvent(event);
        }
        event = MotionEvent.obtain(System.currentTimeMillis(),
                System.currentTimeMillis(), MotionEvent.ACTION_UP, x, y + 10, 0);
        owner.carList.listView.dispatchTouchEvent(event);
    }
}
