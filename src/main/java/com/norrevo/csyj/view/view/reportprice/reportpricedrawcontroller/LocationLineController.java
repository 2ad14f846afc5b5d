/*
 * Draws one straight axis or grid line from a LineLocationModel, dashed when the model asks for
 * it. prepare and stop do nothing.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.LineLocationModel;

/**
 * <p>
 * Description: 画坐标线
 */
public class LocationLineController extends BaseReportPriceDrawController<LineLocationModel> {

	@Override
	public void prepare(LineLocationModel lineLocationModel) {
		// do nothing
	}

	@Override
	public void start(Canvas canvas, LineLocationModel lineLocationModel) {
		Paint paint = new Paint();

		if (lineLocationModel.isDash()) {
			// Alternates 8-pixel dashes and 8-pixel gaps, with the pattern offset by a phase of 1.
			PathEffect effect = new DashPathEffect(new float[] { 8, 8, 8, 8 }, 1);
			paint.setPathEffect(effect);
		}

		paint.setColor(lineLocationModel.getmTextColor());
		// The stroke width comes from the model, and the line colour comes from the model's
		// text-colour field.
		paint.setStrokeWidth(lineLocationModel.getmWidth());
		canvas.drawLine(lineLocationModel.getmStartX(), lineLocationModel.getmStartY(), lineLocationModel.getmEndX(), lineLocationModel.getmEndy(), paint);
	}

	@Override
	public void stop(LineLocationModel lineLocationModel) {
	}
}
