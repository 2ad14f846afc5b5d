package com.norrevo.csyj.util2;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 父控件布局后，按view的位置扩大点击区域
 */
class TouchAreaExpandTask implements Runnable {
    final View view;
    final int top;
    final int bottom;
    final int left;
    final int right;

    TouchAreaExpandTask(View view, int top, int bottom, int left, int right) {
        this.view = view;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left -= left;
        bounds.right += right;
        ((View) view.getParent()).setTouchDelegate(new TouchDelegate(bounds, view));
    }
}
