/*
 * On every pre-draw pass of the observed view tree, asks GuideHelper to show CircleFragment's
 * guide if needed, and returns true so drawing goes ahead.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.ViewTreeObserver;

import com.norrevo.csyj.util.GuideHelper;

class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CircleFragment owner;

    LayoutPreDrawListener(CircleFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        GuideHelper.showCircleGuideIfNeeded(owner);
        return true;
    }
}
