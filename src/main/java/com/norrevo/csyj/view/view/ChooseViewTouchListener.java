/*
 * On a touch while the owner's sliding layer is expanded, calls setExpanded(true) on it, then
 * returns false so the event keeps propagating.
 */
package com.norrevo.csyj.view.view;

import android.view.MotionEvent;
import android.view.View;

class ChooseViewTouchListener implements View.OnTouchListener {
    final CityChooseView_ owner;

    ChooseViewTouchListener(CityChooseView_ view) {
        owner = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.slidingLayer.isExpanded()) {
            owner.slidingLayer.setExpanded(true);
        }
        return false;
    }
}
