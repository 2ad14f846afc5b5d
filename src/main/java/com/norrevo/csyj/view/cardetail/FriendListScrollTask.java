/*
 * Fakes a finger drag on FriendCarFragment's pull-to-refresh list by dispatching one down event,
 * twenty move events going ever lower at a fixed x, and one up event directly to the view.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.MotionEvent;

import com.norrevo.csyj.util2.AppUtils;

class FriendListScrollTask implements Runnable {
    final FriendCarFragment owner;

    FriendListScrollTask(FriendCarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 初始化妥当后，滚动一下

        int[] xy = new int[2];
        owner.pullList.getRefreshableView().getLocationInWindow(xy);
        //获取listview的坐标 

        int x, y;
        x = owner.pullList.getLeft();//获取listview左侧单位 
        y = owner.pullList.getTop();//获取listview上侧单位 
        // A top of 0 is replaced by 45 dp converted to pixels, so the press starts 45 dp down.
        if (y == 0)
            y = AppUtils.dpToPx(owner.getActivity(), 45);

        // Down time and event time are both the current time for every event in the gesture.
        MotionEvent event = MotionEvent.obtain(System.currentTimeMillis(),
                System.currentTimeMillis(), MotionEvent.ACTION_DOWN, x, y - 10, 0);
        //进行屏幕事件操作 
        owner.pullList.dispatchTouchEvent(event);

        //纵向滚动，调整y值
        for (int i = 0; i < 20; ++i) {
            // Each step adds i*10, so the steps are 0, 10, 20 up to 190, for 1900 px in total;
            // starting from y=100 the last move is at 2000 and the up event at 2010.
            y += i * 10;
            event = MotionEvent.obtain(System.currentTimeMillis(),
                    System.currentTimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
            owner.pullList.dispatchTouchEvent(event);
        }
        event = MotionEvent.obtain(System.currentTimeMillis(),
                System.currentTimeMillis(), MotionEvent.ACTION_UP, x, y + 10, 0);
        owner.pullList.dispatchTouchEvent(event);
    }
}
