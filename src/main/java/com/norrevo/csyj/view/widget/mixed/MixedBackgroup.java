/*
 * Paints the chart's base layer: a solid fill over the scaled chart area, then an outlined column
 * for each slot from MixedMath.createDefaultRectList. When this layer wraps another MixedBaseDraw,
 * super.draw lets the wrapped layer paint first, so this fill covers whatever that layer drew.
 */
package com.norrevo.csyj.view.widget.mixed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.norrevo.csyj.util2.AppUtils;

import java.util.List;

/**
 * @category 绘制线条
 */

public class MixedBackgroup extends MixedBaseDraw {

    MixedCar mixedCar;

    public MixedBackgroup(int width, int height, Context context) {
        super(width, height, context);
    }

    public MixedBackgroup(MixedBaseDraw mixedBaseDraw) {
        super(mixedBaseDraw);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // 画背景
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f5f5f5"));
        // The area is the view size scaled by MixedView.dateScaleW and dateScaleH. The histogram
        // and top-line layers use the same scaling, so these outlines line up with their columns.
        canvas.drawRect(new Rect(0,0, (int)(drawViewWidth*MixedView.dateScaleW), (int)(drawViewHeight*MixedView.dateScaleH)),paint);

        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#e1e1e1"));
        paint2.setStyle(Paint.Style.STROKE);
        List<Rect> backGroupRects = MixedMath.createDefaultRectList((int)(drawViewWidth*MixedView.dateScaleW), (int)(drawViewHeight*MixedView.dateScaleH));
        for( int i=0; i<backGroupRects.size(); i++ ){
            // Each outline keeps its column's left, right and bottom, but it starts 2 dp down
            // instead of at 0.
            canvas.drawRect( new Rect( backGroupRects.get(i).left, AppUtils.dpToPx(context, 2.0F), backGroupRects.get(i).right, backGroupRects.get(i).bottom ), paint2);
        }

    }

    @Override
    public void event(MotionEvent ev) {
        super.event(ev);
    }

    @Override
    public void put(MixedCar mixedCar) {
        super.put(mixedCar);
        this.mixedCar = mixedCar;
    }
}
