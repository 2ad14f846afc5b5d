/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.ex.widget.picker.OnValueChangeListener;
import com.ex.widget.picker.PickerView;

/**
 * A bar with two thumbs choosing a range [selected min, selected max] inside [min, max]. Dragging
 * the nearer thumb moves it (never past the other one); each change of the chosen range is
 * reported as (this, selected min, selected max). Above each thumb its value and unit are shown,
 * or the max value string when the upper thumb is at the maximum.
 */
public class RangeSeekBar<T extends Number> extends PickerView<T> {

	private static final int THUMB_NONE = 0;
	private static final int THUMB_MIN = 1;
	private static final int THUMB_MAX = 2;

	private double placeMin = 0;
	private double placeMax = 1;
	private String maxValueString;
	private String unit = "";
	private OnValueChangeListener<T> onValueChangeListener;
	private int pressedThumb = THUMB_NONE;
	private T reportedMin;
	private T reportedMax;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	public RangeSeekBar(T absoluteMin, T absoluteMax, Context context) {
		super(absoluteMin, absoluteMax, context);
		density = context.getResources().getDisplayMetrics().density;
	}

	public T getSelectedMinValue() {
		return valueAt(placeMin);
	}

	public T getSelectedMaxValue() {
		return valueAt(placeMax);
	}

	public void setSelectedMinValue(T value) {
		placeMin = Math.min(placeOf(value), placeMax);
		invalidate();
	}

	public void setSelectedMaxValue(T value) {
		placeMax = Math.max(placeOf(value), placeMin);
		invalidate();
	}

	/** Text shown at the upper thumb when it is at the maximum (e.g. "100万"). */
	public void setMaxValueString(String maxValueString) {
		this.maxValueString = maxValueString;
		invalidate();
	}

	/** Unit written after the values shown (e.g. "年"). */
	public void setShowUnit(String unit) {
		this.unit = unit;
		invalidate();
	}

	public void setOnRangeSeekBarChangeListener(OnValueChangeListener<T> listener) {
		onValueChangeListener = listener;
	}

	/** Reports the chosen range to the listener. */
	protected void notifyRangeChanged() {
		if (onValueChangeListener != null) {
			onValueChangeListener.onValueChanged(this, getSelectedMinValue(), getSelectedMaxValue());
		}
	}

	private float thumbRadius() {
		return 12 * density;
	}

	private float lineLeft() {
		return getPaddingLeft() + thumbRadius() * 2;
	}

	private float lineWidth() {
		return getWidth() - getPaddingRight() - thumbRadius() * 2 - lineLeft();
	}

	private float xOf(double place) {
		return (float) (lineLeft() + place * lineWidth());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.getDefaultSize((int) (200 * density), widthMeasureSpec);
		int height = View.resolveSize((int) (64 * density), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float lineY = getHeight() * 2 / 3f;
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(4 * density);
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(lineLeft(), lineY, lineLeft() + lineWidth(), lineY, paint);
		paint.setColor(0xFFFF8800);
		canvas.drawLine(xOf(placeMin), lineY, xOf(placeMax), lineY, paint);
		canvas.drawCircle(xOf(placeMin), lineY, thumbRadius(), paint);
		canvas.drawCircle(xOf(placeMax), lineY, thumbRadius(), paint);
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(14 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		float textY = lineY - thumbRadius() - 6 * density;
		canvas.drawText(getSelectedMinValue() + unit, xOf(placeMin), textY, paint);
		String maxText = placeMax >= 1 && maxValueString != null ? maxValueString : getSelectedMaxValue() + unit;
		canvas.drawText(maxText, xOf(placeMax), textY, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || lineWidth() <= 0) {
			return false;
		}
		double place = Math.max(0, Math.min(1, (event.getX() - lineLeft()) / lineWidth()));
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// The nearer thumb is taken; when both sit together, the side of the touch decides.
				double toMin = Math.abs(place - placeMin);
				double toMax = Math.abs(place - placeMax);
				pressedThumb = toMin < toMax || (toMin == toMax && place < placeMin) ? THUMB_MIN : THUMB_MAX;
				reportedMin = getSelectedMinValue();
				reportedMax = getSelectedMaxValue();
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				moveThumb(place);
				return true;
			case MotionEvent.ACTION_MOVE:
				moveThumb(place);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				moveThumb(place);
				pressedThumb = THUMB_NONE;
				return true;
			default:
				return true;
		}
	}

	private void moveThumb(double place) {
		if (pressedThumb == THUMB_MIN) {
			placeMin = Math.min(place, placeMax);
		} else if (pressedThumb == THUMB_MAX) {
			placeMax = Math.max(place, placeMin);
		} else {
			return;
		}
		invalidate();
		T min = getSelectedMinValue();
		T max = getSelectedMaxValue();
		if (!min.equals(reportedMin) || !max.equals(reportedMax)) {
			reportedMin = min;
			reportedMax = max;
			notifyRangeChanged();
		}
	}
}
