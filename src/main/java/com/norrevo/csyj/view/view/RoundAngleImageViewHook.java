/*
 * Corner-size provider for RoundAngleImageView. Each call first draws the view through its super
 * draw, then returns {cornerRadius, cornerSize}, in that order.
 */
package com.norrevo.csyj.view.view;

import android.graphics.Canvas;

import com.norrevo.csyj.util2.CornerSizeProvider;

class RoundAngleImageViewHook implements CornerSizeProvider {

    private final RoundAngleImageView view;

    RoundAngleImageViewHook(RoundAngleImageView view) {

        this.view = view;
    }

    @Override
    public int[] computeCornerSizes(Canvas canvas) {

        RoundAngleImageView.callSuperDraw(view, canvas);
        return new int[]{view.cornerRadius, view.cornerSize};
    }
}
