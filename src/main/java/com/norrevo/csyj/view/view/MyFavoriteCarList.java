/*
 * A MainCarList that, after each loadCarsWithTag, also posts a ViewScrollNudgeRunnable with this
 * view and its context to run 500 ms later.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

public class MyFavoriteCarList extends MainCarList {
    public MyFavoriteCarList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void scheduleRefresh(final View view, final Context context) {
        view.postDelayed(new ViewScrollNudgeRunnable(this,view, context), 500);
    }

    @Override
    public void loadCarsWithTag(String url, Map<String, Object> filters, String tag) {
        // On the first call, the parent has already posted its own delayed runnable, so two are
        // queued.
        super.loadCarsWithTag(url, filters, tag);
        scheduleRefresh(this, getContext());
    }
}
