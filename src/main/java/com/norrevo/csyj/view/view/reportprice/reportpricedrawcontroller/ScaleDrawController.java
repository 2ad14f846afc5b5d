/*
 * Draws axis scale labels: each string in the model's text list is placed at the point with the
 * same index in its position list, and the model sets the text size and colour. drawText turns the
 * canvas about the text point, draws, and then turns it back, which lets subclasses such as
 * BotomScaleDrawController draw rotated labels. prepare and stop do nothing.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.ScaleLocationModel;

/**
 * <p>
 * Description: 画刻度
 */
public class ScaleDrawController extends BaseReportPriceDrawController<ScaleLocationModel> {

    /**
     * Description 画文字，degrees 不为 0 时绕 (x, y) 旋转
     */
    public void drawText(Canvas canvas, String text, float x, float y, Paint paint, float degrees) {
        // At 0 degrees the rotation is skipped, so plain labels cost no canvas transforms.
        if (degrees != 0) {
            canvas.rotate(degrees, x, y);
        }
        canvas.drawText(text, x, y, paint);
        if (degrees != 0) {
            // Rotating back by the same angle about the same point returns the canvas to its
            // earlier state for the next label.
            canvas.rotate(-degrees, x, y);
        }
    }


    @Override
    public void prepare(ScaleLocationModel scaleLocationModel) {
    }

    @Override
    public void start(Canvas canvas, ScaleLocationModel t) {

        Paint paint = new Paint();
        paint.setTextSize(t.getmTextSize());
        paint.setColor(t.getmTextColor());

        // Text and positions are read with the same index, so the position list needs at least as
        // many entries as the text list.
        for (int i = 0; i < t.getmScaleText().size(); i++) {
            String text = t.getmScaleText().get(i);

            float[] xy = t.getmScaleTextStartXY().get(i);
            // Moves the baseline below the given y by the font's descent.
            canvas.drawText(text, xy[0], xy[1] + Math.abs(paint.getFontMetrics().descent), paint);
        }
    }

    @Override
    public void stop(ScaleLocationModel scaleLocationModel) {
    }
}
