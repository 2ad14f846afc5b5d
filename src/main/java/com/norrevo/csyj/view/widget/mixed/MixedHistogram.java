/*
 * Draws the bar chart. For each MixedCarItem of the bound car it draws an outlined, filled bar
 * sized by volume and a narrower inner bar sized by volume_ly, both scaled against the largest
 * volume. put supplies the items and event stores the latest touch. draw then hit-tests that touch
 * against each column and, when the context implements EventCallBack, reports the car and the
 * touched index. Nothing is drawn until put has bound a non-empty list.
 */
package com.norrevo.csyj.view.widget.mixed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.example.zhihuangtongerqi.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * @category 画竖状图形
 */

public class MixedHistogram extends MixedBaseDraw {

    int sacle = 5;
    MotionEvent event;
    List<MixedCarItem> items;
    LinkedList<MixedCarItem> linkedList;
    List<Rect> rects = null;

    MixedCar mixedCar;

    public MixedHistogram(int width, int height, Context context) {
        super(width, height, context);
    }

    public MixedHistogram(MixedBaseDraw mixedBaseDraw) {
        super(mixedBaseDraw);
    }


    /**
     * Bar height is val times drawWidth divided by max, anchored to the column bottom. For
     * example, val 50, max 200 and drawWidth 400 give a 100 px bar rising from rect.bottom.
     */
    private Rect drawScaleForData(int val, int max, int drawWidth, Rect rect) {
        int num = (int) MixedMath.createScale(drawWidth, max, val);
        return MixedMath.createScaleRect(rect, num);
    }

    /**
     * Returns the largest parsed volume. Collections.max throws on an empty list, and draw avoids
     * that case by returning early.
     */
    private int getMax(List<MixedCarItem> params) {
        MixedCarItem max = Collections.max(params, new Comparator<MixedCarItem>() {
            public int compare(MixedCarItem arg0, MixedCarItem arg1) {
                return Integer.valueOf(arg0.getVolume()).compareTo(Integer.valueOf(arg1.getVolume()));
            }
        });
        return Integer.valueOf(max.getVolume());
    }

    private int getMax_(List<MixedCarItem> params) {
        MixedCarItem max = Collections.max(params, new Comparator<MixedCarItem>() {
            public int compare(MixedCarItem arg0, MixedCarItem arg1) {
                return Integer.valueOf(arg0.getVolume_ly()).compareTo(Integer.valueOf(arg1.getVolume()));
            }
        });
        return Integer.valueOf(max.getVolume());
    }


    /**
     * Centers a rect of b's width on a's horizontal middle and keeps a's top and bottom. For
     * example, a spanning 0 to 100 with b 40 wide gives left 30 and right 70.
     */
    private Rect scaleRectForBig(Rect a, Rect b) {

        int left = a.left + (a.right - a.left) / 2 - (b.right - b.left) / 2;
        int top = a.top;
        int right = left + (b.right - b.left);
        int bottom = a.bottom;

        return new Rect(left, top, right, bottom);

    }

    /**
     * Insets a by the ac_fbl_draw_7 dimension on both sides, so the volume_ly bar sits inside the
     * volume bar's outline.
     */
    private Rect scaleRectForSmall(Rect a) {

        int connect = (int) context.getResources().getDimension(R.dimen.ac_fbl_draw_7);
        int left = a.left + connect;
        int top = a.top;
        int right = a.right - connect;
        int bottom = a.bottom;

        return new Rect(left, top, right, bottom);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint frameStorke = new Paint();
        frameStorke.setStyle(Paint.Style.STROKE);
        int storkeWidth = (int) context.getResources().getDimension(R.dimen.ac_fbl_draw_6);
        frameStorke.setStrokeWidth(storkeWidth);
        frameStorke.setColor(Color.parseColor("#3ea3f6"));

        Paint grey_fill = new Paint();
        grey_fill.setColor(Color.parseColor("#95d2f3"));
        grey_fill.setStyle(Paint.Style.FILL);

        Paint transparnet = new Paint();
        transparnet.setColor(Color.TRANSPARENT);
        transparnet.setStyle(Paint.Style.FILL);

        Paint blue_fill = new Paint();
        blue_fill.setColor(Color.parseColor("#3ea3f6"));
        blue_fill.setStyle(Paint.Style.FILL);

        // 1.获取数据
        if (null == items || 0 == items.size()) return;
        linkedList = new LinkedList<>(items);

        // The column rects are built on the first draw that has data and are reused afterwards.
        if (rects == null)
            rects = MixedMath.createDefaultRectList((int) (drawViewWidth * MixedView.dateScaleW), (int) (drawViewHeight * MixedView.dateScaleH));
        // 2.获取最大值
        int max = getMax(linkedList);
        getMax_(linkedList);

        // 3.获取宽度
        List<Rect> oneRects = MixedMath.createDefaultRectList((int) (drawViewWidth * MixedView.dateScaleW), (int) (drawViewHeight * MixedView.dateScaleH), 15);
        // Bar width comes from the first of 15 equal slices of the scaled width, whatever
        // MixedMath.lineNumber holds.
        Rect oneRect = oneRects.get(0);

        // 4.画竖状图形
        for (int i = 0; i < linkedList.size(); i++) {

            // 总数量
            Rect rect = rects.get(i);
            // Every item index needs a column, so more items than rects (15 by default) make
            // rects.get throw. The height available to a bar is the scaled chart height times
            // MixedView.histogramScaleH.
            Rect sonRect = drawScaleForData(Integer.valueOf(linkedList.get(i).getVolume()), max, (int) ((int) (drawViewHeight * MixedView.dateScaleH) * MixedView.histogramScaleH), rect);
            Rect sonRect_ = drawScaleForData(Integer.valueOf(linkedList.get(i).getVolume_ly()), max, (int) ((int) (drawViewHeight * MixedView.dateScaleH) * MixedView.histogramScaleH), rect);

            Rect sonRectBig = scaleRectForBig(sonRect, oneRect);
            //　画空心矩形

            canvas.drawRect(sonRectBig, frameStorke);
            // The fill is drawn after the stroke, so it covers the stroke's inner half.
            canvas.drawRect(sonRectBig, grey_fill);

            // 画同期的数据
            Rect sonRect_Small = scaleRectForSmall(scaleRectForBig(sonRect_, oneRect));

            // 画同期的矩形
            canvas.drawRect(sonRect_Small, blue_fill);

            // 处理被点中的矩形
            if (event != null) {
                // Rect.contains excludes the right edge, so a touch on a shared boundary matches
                // only one column, and the test spans the whole column height rather than the bar.
                // Because event stays set, every redraw repeats the callback for the same index.
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    canvas.drawRect(sonRectBig, transparnet);

                    // 回调选中的位置
                    if (context instanceof EventCallBack) {
                        ((EventCallBack) context).evenCallBack(mixedCar, i);
                    }
                }
            }

        }

    }

    @Override
    public void put(MixedCar mixedCar) {
        super.put(mixedCar);
        items = mixedCar.getStat_info();
        this.mixedCar = mixedCar;
    }

    @Override
    public void event(MotionEvent ev) {
        super.event(ev);
        event = ev;
    }

    public interface EventCallBack {
        void evenCallBack(MixedCar mixedCar, int index);
    }

}
