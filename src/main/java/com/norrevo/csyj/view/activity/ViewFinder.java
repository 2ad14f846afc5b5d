package com.norrevo.csyj.view.activity;

import android.view.View;

/**
 * 取出根视图上按getViewIds绑定的视图，下标与getViewIds一致
 */
class ViewFinder {

    static View[] findViews(View decorView) {
        return (View[]) decorView.getTag();
    }
}
