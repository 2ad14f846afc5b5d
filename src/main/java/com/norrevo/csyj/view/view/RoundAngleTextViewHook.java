/*
 * Corner-size provider for RoundAngleTextView. Each call draws the view's corners on the canvas,
 * then returns {cornerRadius, cornerInset}.
 */
package com.norrevo.csyj.view.view;

import android.graphics.Canvas;

import com.norrevo.csyj.util2.CornerSizeProvider;

class RoundAngleTextViewHook implements CornerSizeProvider {

    private final RoundAngleTextView view;

    RoundAngleTextViewHook(RoundAngleTextView view) {

        this.view = view;
    }

    @Override
    public int[] computeCornerSizes(Canvas canvas) {

        view.drawCorners(view, canvas);
        return new int[]{view.cornerRadius, view.cornerInset};
    }
}
