/*
 * Drives a slide-out and slide-back animation for RotateImageView through messages posted to
 * itself. Message 1 starts moving out and message 2 repeats those steps. Message 6 starts moving
 * back, and message 3 repeats those steps and then fires the click listener. The offset goes to x
 * when horizontal is set and to y otherwise, and each step starts from the view's current image
 * matrix.
 */
package com.norrevo.csyj.view.widget.common;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

class SlideHandler extends Handler {
	final RotateImageView view;

	SlideHandler(RotateImageView view) {
		super();
		this.view = view;
	}

	private Matrix matrix = new Matrix();

	private float position = 0;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		matrix.set(view.getImageMatrix());
		switch (msg.what) {
		// 开始移出
		case 1:
			position = 0;
			view.translate(matrix, view.horizontal ? position : 0, view.horizontal ? 0
					: position);
			view.slideHandler.sendEmptyMessage(2);
			break;
		// 逐步移出
		case 2:
			view.translate(matrix, view.horizontal ? position : 0, view.horizontal ? 0
					: position);
			// Trace with slideDistance d: message 1 translates by 0, then message 2 translates by
			// 0 and then by d, finishing with position at 2d.
			if (position < view.slideDistance) {
				view.slideHandler.sendEmptyMessage(2);
			} else {
				view.animationFinished = true;
			}
			position += view.slideDistance;

			break;
		// 逐步移回，完成后触发点击
		case 3:
			view.translate(matrix, view.horizontal ? position : 0, view.horizontal ? 0
					: position);
			// Starting from d after message 6, the steps translate by d and then by 0, then the
			// click fires and position ends at -d.
			if (position > 0) {
				view.slideHandler.sendEmptyMessage(3);
			} else {
				view.animationFinished = true;
				if (!view.clickCancelled && view.clickListener != null) {
					view.clickListener.onClick(view.getRootView());
				}
			}
			position -= view.slideDistance;
			break;
		// 开始移回
		case 6:
			position = view.slideDistance;
			view.translate(matrix, view.horizontal ? position : 0, view.horizontal ? 0
					: position);
			view.slideHandler.sendEmptyMessage(3);
			break;
		}
	}
}
