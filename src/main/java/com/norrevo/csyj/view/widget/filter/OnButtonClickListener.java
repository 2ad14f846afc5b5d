/*
 * Receives the open tab's index when its confirm goes through.
 */
package com.norrevo.csyj.view.widget.filter;

public interface OnButtonClickListener {
	/**
	 * 【确认按钮点击的回调】
	 */
	void onButtonClick(int position);
}
