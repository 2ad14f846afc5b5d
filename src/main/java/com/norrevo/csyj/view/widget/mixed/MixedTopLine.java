/*
 * Strokes a line along the top of the chart. Once event has stored a touch, it also draws a
 * V-shaped marker over the touched column. draw lets the wrapped layer paint first, then strokes
 * the line, then hit-tests the stored touch against the MixedMath columns and passes a centered
 * rect to drawTopTriangle. The marker is redrawn on every draw until event stores another touch.
 */
package com.norrevo.csyj.view.widget.mixed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.example.zhihuangtongerqi.R;

import java.util.List;

/**
 * @category 报价线按
 */

public class MixedTopLine extends MixedBaseDraw {

    MixedCar mixedCar;
    int topLineHeight = 3;
    int triangleHeight = 10;
    List<Rect> rects = null;
    MotionEvent event;

    public MixedTopLine(int width, int height, Context context) {
        super(width, height, context);
    }

    public MixedTopLine(MixedBaseDraw mixedBaseDraw) {
        super(mixedBaseDraw);
    }

    /**
     * 绘制上层的三角形
     *
     * @param rect 绘制三角形的位置
     */
    private void drawTopTriangle(Rect rect, Canvas canvas) {

        // Overdraws the top line above the marker with the same color MixedBackgroup fills with,
        // so the line looks broken there.
        Paint topPaint = new Paint();
        topPaint.setStyle(Paint.Style.STROKE);
        topPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.ac_fbl_draw_2));
        topPaint.setColor(Color.parseColor("#f5f5f5"));

        // 画空出来的长方形
        Path pathTopPaint = new Path();
        pathTopPaint.moveTo(rect.left, 0);
        pathTopPaint.lineTo(rect.right, 0);
        canvas.drawPath(pathTopPaint, topPaint);

        Paint topTriangle = new Paint();
        topTriangle.setStyle(Paint.Style.STROKE);//样式
        topTriangle.setColor(Color.parseColor("#0080da"));//颜色
        topTriangle.setStrokeWidth(context.getResources().getDimension(R.dimen.ac_fbl_draw_4));//线条宽度

        //三角形: 左上角 -> 底部中点 -> 右上角
        Path pathTriangle = new Path();
        pathTriangle.moveTo(rect.left, rect.top);// 起始坐标
        // The V runs from the top-left corner down to the horizontal middle, at a depth set by
        // ac_fbl_draw_5, then back up to the top-right. rect.top is 0, so the V starts on the same
        // y as the gap.
        pathTriangle.lineTo(rect.left + (rect.right - rect.left) / 2, rect.top + context.getResources().getDimension(R.dimen.ac_fbl_draw_5));
        pathTriangle.lineTo(rect.right, rect.top);
        canvas.drawPath(pathTriangle, topTriangle);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#0080da"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.ac_fbl_draw_1));

        Path pathAll = new Path();
        pathAll.moveTo(0, 0);
        // The line spans the unscaled drawViewWidth, while the columns span drawViewWidth times
        // MixedView.dateScaleW.
        pathAll.lineTo(this.drawViewWidth, 0);
        canvas.drawPath(pathAll, paint);

        // 画上层的三角形
        if (event != null) {

            if (rects == null)
                rects = MixedMath.createDefaultRectList((int) (drawViewWidth * MixedView.dateScaleW), (int) (drawViewHeight * MixedView.dateScaleH));

            List<Rect> oneRects = MixedMath.createDefaultRectList((int) (drawViewWidth * MixedView.dateScaleW), (int) (drawViewHeight * MixedView.dateScaleH), 15);
            Rect oneRect = oneRects.get(0);

            for (int i = 0; i < rects.size(); i++) {

                Rect rect = rects.get(i);

                // The touch must fall within the scaled chart height to match. Because
                // Rect.contains excludes the right edge, at most one column matches, so at most
                // one marker is drawn.
                if (rect.contains((int) event.getX(), (int) event.getY())) {

                    // Centers a rect the width of one fifteenth-slice in the touched column. For
                    // example, a column from 100 to 160 with a 40-wide slice gives 110 to 150.
                    int left = rect.left + (rect.right - rect.left) / 2 - (oneRect.right - oneRect.left) / 2;
                    int top = rect.top;
                    int right = left + (oneRect.right - oneRect.left);
                    int bottom = rect.bottom;

                    Rect rectSmall = new Rect(left, top, right, bottom);
                    drawTopTriangle(rectSmall, canvas);
                }
            }


        }


    }

    @Override
    public void put(MixedCar mixedCar) {
        super.put(mixedCar);
        this.mixedCar = mixedCar;
    }

    @Override
    public void event(MotionEvent ev) {
        super.event(ev);
        event = ev;
    }

}
