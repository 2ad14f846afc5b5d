/*
 * Fixes the drawing order for every controller: prepare, then start with the canvas, then stop,
 * all on one model.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller;

import android.graphics.Canvas;

public abstract class BaseReportPriceDrawController<T> implements RootReportPriceDrawController<T>{


    public final void draw(Canvas canvas,T t){
        prepare(t);
        start(canvas, t);
        stop(t);
    }
}
