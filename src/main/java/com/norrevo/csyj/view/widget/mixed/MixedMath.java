/*
 * Geometry helpers shared by the chart layers. They split a width into equal full-height columns,
 * scale a value into a bar height, and anchor a rect of that height to a column's bottom.
 */
package com.norrevo.csyj.view.widget.mixed;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class MixedMath {

    /**
     * Column count for the two-argument createDefaultRectList. Because it is public and static,
     * changing it changes every layer that uses that overload.
     */
    static public int lineNumber = 15;

    /**
     * 创建默认的矩形
     *
     * @param width
     * @param height
     * @return
     */
    static public List<Rect> createDefaultRectList(int width, int height) {
        return createDefaultRectList(width, height, lineNumber);
    }

    /**
     * 创建默认的矩形 ＋ max
     *
     * @param width
     * @param height
     * @param max
     * @return
     */
    static public List<Rect> createDefaultRectList(int width, int height,
                                                   int max) {
        List<Rect> rects = new ArrayList<Rect>();
        // Boundaries stay in float and are truncated per rect, so rounding does not accumulate.
        // For example, width 100 and max 3 give 0-33, 33-66 and 66-100. With max 0 the loop never
        // runs and the list is empty.
        float per = width / Float.valueOf(max);
        float lastRight = 0;
        for (int i = 0; i < max; i++) {
            float currentRight = per * (i + 1);
            Rect rect = new Rect((int) lastRight, 0, (int) currentRight, height);
            lastRight = currentRight;
            rects.add(rect);
        }

        return rects;
    }

    /**
     * 创建比例
     *
     * @param drawHeight
     * @param maxNum
     * @param currentNum
     * @return
     */
    static public float createScale(float drawHeight, int maxNum, int currentNum) {
        // The multiplication happens in float before the division, so nothing is truncated until
        // the caller casts the result.
        return (currentNum * drawHeight) / maxNum;
    }

    /**
     * 创建一个新的矩形
     *
     * @param rootRect
     * @param height
     * @return
     */
    static public Rect createScaleRect(Rect rootRect, int height) {
        return new Rect(rootRect.left, rootRect.bottom - height, rootRect.right, rootRect.bottom);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value; for example, 31 px at density
        // 2 gives 15.5 + 0.5, which becomes 16.
        return (int) (pxValue / scale + 0.5f);
    }

}
