/*
 * Callback receiving the int position of a selected item.
 */
package com.norrevo.csyj.view.widget.picker;

public interface OnItemSelectedListener {

    void onItemSelected(int position);
}
