/*
 * Draws the date labels below the chart: the stat_date of the first item under the first column,
 * and of the last drawable item under its own column. The columns split the strip left below the
 * scaled chart height. drawText centers each label, or clamps it toward a screen edge when the
 * label is wider than its column. Labels appear only after put has bound a non-empty stat_info
 * list.
 */
package com.norrevo.csyj.view.widget.mixed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.example.zhihuangtongerqi.R;

import java.util.LinkedList;
import java.util.List;

/**
 * @category 绘制日期文字
 */

public class MixedText extends MixedBaseDraw {

    List<MixedCarItem> items;
    List<Rect> rects = null;
    LinkedList<MixedCarItem> linkedList;
    int fontDp = 15;

    public MixedText(int width, int height, Context context) {
        super(width, height, context);
    }

    public MixedText(MixedBaseDraw mixedBaseDraw) {
        super(mixedBaseDraw);
    }

    /**
     * Measures the text bounds to choose between centering and clamping. drawY is the baseline: it
     * adds the scaled chart height to move from the column rect, whose top is 0, down into the
     * label strip.
     */
    private void drawText(Canvas canvas, Paint paint, Rect rect, String text) {
        float textWidth;
        Rect rect1 = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect1);
        textWidth = rect1.width();
        float drawX;

        // A clamping example: a column at left 0 that is 40 wide, with 60 px text, gives 0 + 20 -
        // 30 = -10, so the label is pinned at x 0. The right-edge test compares against the
        // display width, not the view width.
        if (rect.width() >= textWidth) {
            // PAD 如果框框比字体宽
            drawX = rect.left + rect.width() / 2 - (rect1.width() / 2);
            float drawY = rect.top + rect.height() / 2 - rect1.height() / 2 + drawViewHeight * MixedView.dateScaleH + context.getResources().getDimension(R.dimen.ac_fbl_draw_9);
            canvas.drawText(text, drawX, drawY, paint);
        } else {

            // 如果字比框框宽
            if (rect.left + rect.width() / 2 - rect1.width() / 2 < 0) {
                // 如果左边不够了
                // 当框框不够的时候以下三种可能 1.左边超界 2.左偏 3.右边超界
                drawX = 0;

            } else if (rect.left + rect.width() / 2 + rect1.width() > context.getResources().getDisplayMetrics().widthPixels) {
                // 右边超界
                drawX = context.getResources().getDisplayMetrics().widthPixels - rect1.width();
            } else {
                //以框框中心点为中心
                drawX = rect.left - (rect1.width() / 2 - rect.width() / 2);
            }

            // Wide labels use the ac_fbl_draw_10 dimension for their vertical offset, where
            // centered labels use ac_fbl_draw_9.
            float drawY = rect.top + rect.height() / 2 - rect1.height() / 2 + drawViewHeight * MixedView.dateScaleH + context.getResources().getDimension(R.dimen.ac_fbl_draw_10);
            canvas.drawText(text, drawX, drawY, paint);
        }


    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint text = new Paint();
        text.setColor(Color.BLACK);
        float textsize = context.getResources().getDimension(R.dimen.ac_fbl_draw_8);
        text.setTextSize(textsize);

        // 1.获取数据
        if (null == items || 0 == items.size()) return;
        linkedList = new LinkedList<>(items);

        if (rects == null)
            rects = MixedMath.createDefaultRectList((int) (drawViewWidth * MixedView.dateScaleW), (int) (drawViewHeight * (1 - MixedView.dateScaleH)));
        int length = Math.min(rects.size(), linkedList.size());
        // The last label uses index length-1, bounded by both the rect count (15 by default) and
        // the item count.
        int length_one = length - 1;

        // 2.画text 有文字
        String text_first = linkedList.get(0).getStat_date();
        // With a single item both labels use index 0, so the same text is drawn twice in the same
        // spot.
        String text_last = linkedList.get(length_one).getStat_date();


        drawText(canvas, text, rects.get(0), text_first);
        drawText(canvas, text, rects.get(length_one), text_last);


    }

    @Override
    public void put(MixedCar mixedCar) {
        super.put(mixedCar);
        items = mixedCar.getStat_info();

    }

}
