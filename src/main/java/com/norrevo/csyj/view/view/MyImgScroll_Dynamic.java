/*
 * A ViewPager backed by a list of ImageViews; setListViews removes all child views, stores the new
 * list and notifies the pager's adapter.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

public class MyImgScroll_Dynamic extends ViewPager {
    List<ImageView> imageViews;

    int pendingIndex = 0;
    int pageCount = 0;
    int curIndex = 0;

    public int getCurIndex() {
        return curIndex;
    }

    public MyImgScroll_Dynamic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An adapter must already be set, because getAdapter() is used without a null check.
     */
    public void setListViews(List<ImageView> imageViews) {
        removeAllViews();

        this.imageViews = imageViews;

        getAdapter().notifyDataSetChanged();
    }
}
