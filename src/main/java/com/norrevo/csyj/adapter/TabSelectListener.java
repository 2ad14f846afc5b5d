/*
 * Callback that receives the group, the checked id and the fragment index after a tab switch.
 */
package com.norrevo.csyj.adapter;

import android.widget.RadioGroup;

public interface TabSelectListener {
	void onTabSelected(RadioGroup group, int checkedId, int index);
}
