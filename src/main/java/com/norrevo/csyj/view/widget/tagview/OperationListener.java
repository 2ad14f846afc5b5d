/*
 * Callback for a tag chip's delete icon, given the clicked view and the chip's item.
 */
package com.norrevo.csyj.view.widget.tagview;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.SortItem;

public interface OperationListener {
	public void onOperation(View view,SortItem item);

}
