/*
 * Draws bottom-axis scale labels turned by -90 degrees, reusing the label text, positions and
 * style from a ScaleLocationModel.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.ScaleLocationModel;

/**
 * <p>
 * Description: 画底部刻度
 */
public class BotomScaleDrawController extends ScaleDrawController {

	@Override
	public void start(Canvas canvas, ScaleLocationModel t) {
		Paint paint = new Paint();
		paint.setTextSize(t.getmTextSize());
		paint.setColor(t.getmTextColor());

		for (int i = 0; i < t.getmScaleText().size(); i++) {
			String text = t.getmScaleText().get(i);
			float[] xy = t.getmScaleTextStartXY().get(i);
			// Adds the absolute height of the font's top metric to y, then draws through drawText,
			// which rotates about that shifted point; text and position lists are matched by
			// index.
			drawText(canvas, text, xy[0], xy[1] + Math.abs(paint.getFontMetrics().top), paint, -90);
		}
	}
}
