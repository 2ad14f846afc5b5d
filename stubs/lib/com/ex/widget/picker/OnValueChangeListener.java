/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.picker;

/**
 * Told the values a picker has been set to; for a range bar these are the chosen minimum and maximum.
 */
public interface OnValueChangeListener<T> {

	void onValueChanged(PickerView<?> picker, T oldValue, T newValue);
}
