/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.rangebar;

import android.content.Context;

import com.ex.widget.range.RangeSeekBar;

/**
 * The two-thumb range bar, reporting the chosen range to an OnRangeChangeListener.
 */
public class RangeBar<T extends Number> extends RangeSeekBar<T> {

	private OnRangeChangeListener<T> onRangeChangeListener;

	public RangeBar(T absoluteMin, T absoluteMax, Context context) {
		super(absoluteMin, absoluteMax, context);
	}

	public void setOnRangeSeekBarChangeListener(OnRangeChangeListener<T> listener) {
		onRangeChangeListener = listener;
	}

	@Override
	protected void notifyRangeChanged() {
		super.notifyRangeChanged();
		if (onRangeChangeListener != null) {
			onRangeChangeListener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
		}
	}
}
