/*
 * Drives a stepwise scale animation for RotateImageView through messages posted to itself. Message
 * 1 starts a sequence using the fourth root of scaleFactor. Message 6 waits for any running
 * sequence, then starts one with the reciprocal root. Message 2 repeats steps until a counter
 * reaches 4, then marks the view finished and fires its click listener once. Each message first
 * copies the view's current image matrix.
 */
package com.norrevo.csyj.view.widget.common;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

class RotateHandler extends Handler {
	final RotateImageView view;

	RotateHandler(RotateImageView view) {
		super();
		this.view = view;
	}

	private Matrix matrix = new Matrix();

	private int count = 0;

	private float scale;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		matrix.set(view.getImageMatrix());
		switch (msg.what) {
		// 开始缩小
		case 1:
			if (!view.animationFinished)
				break;
			view.animationFinished = false;
			count = 0;
			// A fourth root: scaleFactor 16 gives 2 per step.
			scale = (float) Math.sqrt(Math.sqrt(view.scaleFactor));
			view.rotate(matrix, scale);
			view.rotateHandler.sendEmptyMessage(2);
			break;
		// 逐步变换，完成后触发点击
		case 2:
			view.rotate(matrix, scale);

			if (count < 4) {
				view.rotateHandler.sendEmptyMessage(2);
			} else {
				view.animationFinished = true;
				// clickHandled keeps a single press from firing the click twice.
				if (!view.clickCancelled && view.clickListener != null && !view.clickHandled) {
					view.clickListener.onClick(view.getRootView());
					view.clickHandled = true;
				}
			}
			// count grows by scaleFactor times scaleSpeed, truncated. A product of 1 gives five
			// step messages after the start, and a product below 1 adds nothing.
			count = (int) (view.scaleFactor * view.scaleSpeed) + count;
			break;
		// 等待上一次动画结束后恢复原尺寸
		case 6:
			// Re-posts itself until the running sequence sets animationFinished.
			if (!view.animationFinished) {
				view.rotateHandler.sendEmptyMessage(6);

			} else {
				view.animationFinished = false;
				count = 0;
				scale = (float) Math.sqrt(Math.sqrt(1f / view.scaleFactor));
				view.rotate(matrix, scale);
				view.rotateHandler.sendEmptyMessage(2);

			}
			break;
		}
	}
}
