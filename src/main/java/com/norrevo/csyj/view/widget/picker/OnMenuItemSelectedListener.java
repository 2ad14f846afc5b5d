/*
 * Callback receiving a group index, a position and the chosen MenuItem.
 */
package com.norrevo.csyj.view.widget.picker;

import com.norrevo.csyj.entity.MenuItem;

public interface OnMenuItemSelectedListener {

    void onMenuItemSelected(int group, int position, MenuItem item);
}
