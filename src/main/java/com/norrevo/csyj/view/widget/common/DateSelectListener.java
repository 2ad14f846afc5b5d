/*
 * Receives the picked year and month as their displayed strings.
 */
package com.norrevo.csyj.view.widget.common;

public interface DateSelectListener {
	void onDateSelected(String year, String month);
}
