package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 按下时缩小、松开时恢复的图片按钮；恢复完成后才触发点击（RotateHandler 逐步变换）
 */
public class RotateImageView extends ImageView {

	/** 没有动画在进行 */
	boolean animationFinished = true;
	/** 手指移出或触摸被取消，本次不触发点击 */
	boolean clickCancelled = false;
	/** 本次按下的点击已经触发过或还不能触发 */
	boolean clickHandled = true;
	/** SlideHandler 沿水平方向移动 */
	boolean horizontal = false;
	View.OnClickListener clickListener;
	/** 缩小到的比例 */
	float scaleFactor = 0.9f;
	float scaleSpeed = 2f;
	/** SlideHandler 每步移动的距离 */
	float slideDistance = 30f;
	Handler rotateHandler = new RotateHandler(this);
	Handler slideHandler = new SlideHandler(this);

	public RotateImageView(Context context) {
		super(context);
	}

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		clickListener = l;
		super.setOnClickListener(l);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clickCancelled = false;
			clickHandled = true;
			rotateHandler.sendEmptyMessage(1);
			break;
		case MotionEvent.ACTION_MOVE:
			// 手指移出按钮范围时取消点击
			if (event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight()) {
				clickCancelled = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			clickHandled = false;
			rotateHandler.sendEmptyMessage(6);
			break;
		case MotionEvent.ACTION_CANCEL:
			clickCancelled = true;
			rotateHandler.sendEmptyMessage(6);
			break;
		}
		return true;
	}

	/** 以中心为原点缩放一步 */
	void rotate(Matrix matrix, float scale) {
		matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
	}

	/** 平移一步 */
	void translate(Matrix matrix, float dx, float dy) {
		matrix.postTranslate(dx, dy);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
	}
}
