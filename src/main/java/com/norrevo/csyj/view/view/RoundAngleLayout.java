/*
 * RelativeLayout that draws itself through a CornerMaskDrawer, handing it a new
 * RoundAngleLayoutHook on each draw. Corner radius and inset come from the first two attributes of
 * the RoundAngleImageView styleable when inflated from XML. When the view is built in code, both
 * are instead 5 scaled by screen density.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norrevo.csyj.util2.CornerMaskDrawer;
import com.example.zhihuangtongerqi.Styleables;

/**
 * 圆角RelativeLayout
 * 
 */
public class RoundAngleLayout extends RelativeLayout {
    CornerMaskDrawer roundDrawer;
    /**
     * Fallback values: scaled by density only on the code path, so with density 2 they become 10
     * px; on the XML path an absent attribute keeps a raw 5 px.
     */
    int cornerRadius = 5;
    int cornerInset = 5;

    public RoundAngleLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundAngleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundAngleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        roundDrawer = new CornerMaskDrawer();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    Styleables.RoundAngleImageView);
            // Indices 0 and 1 are the styleable's first two attributes; getDimensionPixelSize
            // converts XML units to pixels.
            cornerRadius = a.getDimensionPixelSize(0, cornerRadius);
            cornerInset = a.getDimensionPixelSize(1, cornerInset);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            cornerRadius = (int) (cornerRadius * density);
            cornerInset = (int) (cornerInset * density);
        }

    }

    @Override
    public void draw(Canvas canvas) {
        // This override never calls super.draw directly; the plain layout drawing is reached only
        // through drawCorners.
        roundDrawer.drawCorners(canvas, this,
                new RoundAngleLayoutHook(this));
    }

    /** The hook's way to the plain drawing of the layout, under the corners. */
    void drawCorners(RoundAngleLayout layout, Canvas canvas) {
        super.draw(canvas);
    }
}
