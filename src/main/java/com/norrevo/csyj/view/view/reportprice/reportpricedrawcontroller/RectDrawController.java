/*
 * Draws one rectangle at a RectLocationModel's frame, filled when the model marks it solid and
 * outlined otherwise.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.RectLocationModel;

/**
 * 画矩形
 * 凡是用矩形的都可以用本类进行处理
 */
public class RectDrawController extends BaseReportPriceDrawController<RectLocationModel> {

	@Override
	public void prepare(RectLocationModel rectLocationModel) {
		// do nothing
	}

	@Override
	public void start(Canvas canvas, RectLocationModel rectLocationModel) {
		Paint paint = new Paint();
		// The 1-pixel stroke width only shows in the STROKE style; a filled rectangle ignores it.
		paint.setStrokeWidth(1);
		if (rectLocationModel.ismIsSolid()) {
			paint.setStyle(Style.FILL);
		} else {
			paint.setStyle(Style.STROKE);
		}
		// The colour from ismSolidColor is used for both the filled and the outlined style.
		paint.setColor(rectLocationModel.ismSolidColor());
		canvas.drawRect(rectLocationModel.getFrame(), paint);
	}

	@Override
	public void stop(RectLocationModel rectLocationModel) {
	}
}
