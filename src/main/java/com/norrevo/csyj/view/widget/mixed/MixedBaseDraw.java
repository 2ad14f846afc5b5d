/*
 * Base of a chain of drawing layers. A layer built from another keeps that layer as rootDraw and
 * copies its size and context. Every draw, event and put call goes to the wrapped layer first, and
 * subclasses call super before their own work. As a result the innermost layer paints first and
 * each outer layer paints over it.
 */
package com.norrevo.csyj.view.widget.mixed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 *
 * @category　MixedBaseDraw
 */

public class MixedBaseDraw implements MixedRootDraw {

    MixedBaseDraw rootDraw;
    /**
     * 绘画的画布的宽度
     */
    public int drawViewWidth = 0;

    /**
     * 绘制画布的高度
     */
    public int drawViewHeight = 0;

    Context context;

    public MixedBaseDraw(int width, int height, Context context) {
        drawViewWidth = width;
        drawViewHeight = height;
        this.context = context;
    }

    public MixedBaseDraw(MixedBaseDraw mixedBaseDraw) {
        this.rootDraw = mixedBaseDraw;
        drawViewWidth = mixedBaseDraw.drawViewWidth;
        drawViewHeight = mixedBaseDraw.drawViewHeight;
        context = mixedBaseDraw.context;
    }

    @Override
    public void draw(Canvas canvas) {

        if (rootDraw != null) {
            rootDraw.draw(canvas);
        }

    }

    @Override
    public void event(MotionEvent ev) {

        if (rootDraw != null) {
            rootDraw.event(ev);
        }

    }

    @Override
    public void put(MixedCar mixedCar) {

        if (rootDraw != null) {
            rootDraw.put(mixedCar);
        }

    }

}
