/*
 * Three-phase drawing contract over a model type T; BaseReportPriceDrawController runs the phases
 * in order.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller;

import android.graphics.Canvas;

public interface RootReportPriceDrawController<T> {

    void prepare(T t);

    void start(Canvas canvas, T t);

    void stop(T t);
}
