/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.photos;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture fitted in the middle and lets the user zoom it (pinch, or a
 * double tap that steps through 1x, 2x, 3x) and pan it when zoomed, through the image matrix. A
 * single tap is a click. While zoomed, a drag that can still pan keeps the parent (a pager) from
 * taking it.
 */
public class PhotoView extends ImageView {

	private static final float MIN_SCALE = 1.0f;
	private static final float MAX_SCALE = 3.0f;

	/** Fits the drawable in the view; the user's zoom and pan are in userMatrix. */
	private Matrix baseMatrix;
	private Matrix userMatrix;
	private Matrix drawMatrix;
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;

	public PhotoView(Context context) {
		super(context);
		init(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		baseMatrix = new Matrix();
		userMatrix = new Matrix();
		drawMatrix = new Matrix();
		PhotoGestureListener listener = new PhotoGestureListener(this);
		gestureDetector = new GestureDetector(context, listener);
		gestureDetector.setOnDoubleTapListener(listener);
		scaleDetector = new ScaleGestureDetector(context, listener);
		super.setScaleType(ScaleType.MATRIX);
		resetMatrix();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetMatrix();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		resetMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetMatrix();
	}

	/** Fits the picture anew and drops the user's zoom. */
	private void resetMatrix() {
		// Called from ImageView's constructor too, before init has run.
		if (baseMatrix == null) {
			return;
		}
		baseMatrix.reset();
		userMatrix.reset();
		Drawable d = getDrawable();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	float getScale() {
		float[] values = new float[9];
		userMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	void zoom(float factor, float focusX, float focusY) {
		float scale = getScale();
		float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
		userMatrix.postScale(target / scale, target / scale, focusX, focusY);
		applyMatrix();
	}

	/** Double tap: the next step of 1x, 2x, 3x, back to 1x. */
	void stepZoom(float x, float y) {
		float scale = getScale();
		float target = scale < 1.5f ? 2.0f : scale < 2.5f ? MAX_SCALE : MIN_SCALE;
		zoom(target / scale, x, y);
	}

	/** Moves the picture; false when it is already at the edge in that horizontal direction. */
	boolean pan(float dx, float dy) {
		RectF before = displayRect();
		userMatrix.postTranslate(dx, dy);
		applyMatrix();
		RectF after = displayRect();
		return dx == 0 || Math.abs(after.left - before.left) >= 0.5f;
	}

	private RectF displayRect() {
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
		}
		return rect;
	}

	/** Shows base times user matrix, keeping the picture centred when smaller than the view and without gaps when larger. */
	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(userMatrix);
		RectF rect = displayRect();
		float dx = 0;
		float dy = 0;
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		userMatrix.postTranslate(dx, dy);
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(userMatrix);
		setImageMatrix(drawMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
