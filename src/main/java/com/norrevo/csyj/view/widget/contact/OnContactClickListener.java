/*
 * Preview is called throughout a touch, and select only when the finger lifts.
 */
package com.norrevo.csyj.view.widget.contact;

public interface OnContactClickListener {
	public void onItemPreview(String contact);
	public void onItemSelect(String contact);
}
