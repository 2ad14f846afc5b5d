package com.norrevo.csyj.view.widget.mixed;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 *
 * @category  MixedRootDraw接口
 */
public interface MixedRootDraw {

    /**
     * 绘制的时候被调用
     * @param canvas
     */
    void draw(Canvas canvas);

    /**
     * 事件发生的时候　被调用
     * @param ev
     */
    void event(MotionEvent ev);

    /**
     * 数据绑定的时候被调用
     * @param mixedCar
     */
    void put( MixedCar mixedCar );

}
