/*
 * Corner-size provider for RoundAngleLayout. Each call draws the layout's corners on the canvas,
 * then returns {cornerRadius, cornerInset}.
 */
package com.norrevo.csyj.view.view;

import android.graphics.Canvas;

import com.norrevo.csyj.util2.CornerSizeProvider;

class RoundAngleLayoutHook implements CornerSizeProvider {

    final RoundAngleLayout layout;

    RoundAngleLayoutHook(RoundAngleLayout layout) {

        this.layout = layout;
    }

    @Override
    public int[] computeCornerSizes(Canvas canvas) {

        layout.drawCorners(layout, canvas);
        return new int[]{layout.cornerRadius, layout.cornerInset};
    }
}
