/*
 * Draws the model's bitmap with its top-left corner at the model's start point, as a marker on the
 * chart. prepare and stop do nothing, so draw reduces to one drawBitmap call per model.
 */
package com.norrevo.csyj.view.view.reportprice.reportpricedrawcontroller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.norrevo.csyj.view.view.reportprice.reportpricedrawmodel.RoundLocationModel;

/**
 * <p>
 * Description: 画圆点
 */
public class PicDrawController extends BaseReportPriceDrawController<RoundLocationModel> {

	@Override
	public void prepare(RoundLocationModel roundLocationModel) {
		// do nothing
	}

	@Override
	public void start(Canvas canvas, RoundLocationModel roundLocationModel) {
		drawPic(canvas, roundLocationModel);
	}

	@Override
	public void stop(RoundLocationModel roundLocationModel) {
		// do nothing
	}

	//画图片
	private void drawPic(Canvas canvas, RoundLocationModel navigationControllerModel) {

		Paint paint = new Paint();
		Bitmap bitmap = navigationControllerModel.getmPicId();

		Rect src = new Rect(0, 0, navigationControllerModel.getFrame().right, navigationControllerModel.getFrame().bottom);
		Rect dst = new Rect(navigationControllerModel.getFrame());

		// The bitmap is drawn at its own pixel size with no scaling, so the bitmap's dimensions
		// set how large the marker appears.
		canvas.drawBitmap(bitmap, navigationControllerModel.getmStartX(), navigationControllerModel.getmStartY(), paint);
	}
}
