/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.rangebar;

import android.content.Context;

/**
 * The range bar the app creates (CarYearFilter).
 */
public class RangeSelectorBar<T extends Number> extends RangeBar<T> {

	public RangeSelectorBar(T absoluteMin, T absoluteMax, Context context) {
		super(absoluteMin, absoluteMax, context);
	}
}
