package com.norrevo.csyj.view.widget.mixed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * @category 车型发布量柱状图：背景、柱状图、日期文字、顶线依次叠加绘制
 */
public class MixedView extends View {

    /**
     * 图表区域占视图宽度的比例
     */
    public static float dateScaleW = 1.0f;

    /**
     * 图表区域占视图高度的比例，其余部分用于日期文字
     */
    public static float dateScaleH = 0.8f;

    /**
     * 柱子最高占图表高度的比例
     */
    public static float histogramScaleH = 0.9f;

    MixedBaseDraw mixedDraw;

    MixedCar mixedCar;

    public MixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绑定数据并重绘
     */
    public void putData(MixedCar mixedCar) {
        this.mixedCar = mixedCar;
        if (mixedDraw != null) {
            mixedDraw.put(mixedCar);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (mixedDraw == null) {
            // 最里层最先绘制：背景 -> 柱状图 -> 文字 -> 顶线
            MixedBaseDraw backgroup = new MixedBackgroup(getWidth(), getHeight(), getContext());
            MixedBaseDraw histogram = new MixedHistogram(backgroup);
            MixedBaseDraw text = new MixedText(histogram);
            mixedDraw = new MixedTopLine(text);
            if (mixedCar != null) {
                mixedDraw.put(mixedCar);
            }
        }
        mixedDraw.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mixedDraw != null) {
            mixedDraw.event(MotionEvent.obtain(event));
            invalidate();
        }
        return true;
    }
}
