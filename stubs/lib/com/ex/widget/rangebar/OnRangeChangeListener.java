/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.rangebar;

/**
 * Told the range chosen on a range bar: its lower and upper value.
 */
public interface OnRangeChangeListener<T> {

	void onRangeChanged(RangeBar<?> bar, T minValue, T maxValue);
}
