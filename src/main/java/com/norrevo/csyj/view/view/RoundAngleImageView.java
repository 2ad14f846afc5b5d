/*
 * An image view that loads from the network and draws through CornerMaskDrawer.drawCorners,
 * passing the canvas, this view and a RoundAngleImageViewHook, instead of calling super.draw
 * directly. The parent's drawing is reachable only through the static callSuperDraw, which calls
 * superDraw. Corner radius and size come from the RoundAngleImageView styleable attributes, or
 * from defaults.
 */
package com.norrevo.csyj.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.norrevo.csyj.util2.CornerMaskDrawer;
import com.example.zhihuangtongerqi.Styleables;
import com.netroid.image.NetworkImageView;

public class RoundAngleImageView extends NetworkImageView {
    CornerMaskDrawer roundDrawer;

    /**
     * Both start at 5 and end up in pixels after initAttributes.
     */
    int cornerRadius = 5, cornerSize = 5;

    public RoundAngleImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @SuppressLint("Recycle")
    private void initAttributes(Context context, AttributeSet attrs) {
        roundDrawer = new CornerMaskDrawer();

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, Styleables.RoundAngleImageView);
            cornerRadius = arr.getDimensionPixelSize(0, cornerRadius);
            cornerSize = arr.getDimensionPixelSize(1, cornerSize);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            cornerRadius = (int) (cornerRadius * density);
            cornerSize = (int) (cornerSize * density);
        }
    }

    // lets the draw hook run the plain image drawing
    static void callSuperDraw(RoundAngleImageView view, Canvas canvas) {
        view.superDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        roundDrawer.drawCorners(canvas, this, new RoundAngleImageViewHook(this));
    }

    /**
     * A static method cannot use super on another object, so this private wrapper exposes the
     * parent's draw for callSuperDraw.
     */
    private void superDraw(Canvas canvas) {
        super.draw(canvas);
    }
}
