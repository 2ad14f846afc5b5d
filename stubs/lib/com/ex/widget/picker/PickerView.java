/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.picker;

import android.content.Context;
import android.view.View;

/**
 * Base of the views that pick numbers from a range [min, max] (RangeSeekBar): maps each value to
 * its place (0..1) along the view and back, in the range's own number type.
 */
public abstract class PickerView<T extends Number> extends View {

	protected final T absoluteMin;
	protected final T absoluteMax;

	protected PickerView(T absoluteMin, T absoluteMax, Context context) {
		super(context);
		this.absoluteMin = absoluteMin;
		this.absoluteMax = absoluteMax;
	}

	/** Place of a value along the range, 0 at min and 1 at max. */
	protected double placeOf(Number value) {
		double min = absoluteMin.doubleValue();
		double span = absoluteMax.doubleValue() - min;
		return span == 0 ? 0 : Math.max(0, Math.min(1, (value.doubleValue() - min) / span));
	}

	/** Value at a place along the range, in the number type of min (whole numbers are rounded). */
	@SuppressWarnings("unchecked")
	protected T valueAt(double place) {
		double v = absoluteMin.doubleValue() + place * (absoluteMax.doubleValue() - absoluteMin.doubleValue());
		if (absoluteMin instanceof Integer) {
			return (T) Integer.valueOf((int) Math.round(v));
		} else if (absoluteMin instanceof Long) {
			return (T) Long.valueOf(Math.round(v));
		} else if (absoluteMin instanceof Float) {
			return (T) Float.valueOf((float) v);
		}
		return (T) Double.valueOf(v);
	}
}
