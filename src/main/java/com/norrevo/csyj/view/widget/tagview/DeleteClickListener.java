/*
 * Click handler for a tag's delete icon that passes the clicked view and its bound SortItem to the
 * owning TagListView's operation listener, if one is set.
 */
package com.norrevo.csyj.view.widget.tagview;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.SortItem;

class DeleteClickListener implements View.OnClickListener {
	final TagListView tagListView;
	final SortItem item;

	DeleteClickListener(TagListView tagListView, SortItem item) {
		this.tagListView = tagListView;
		this.item = item;
	}


	@Override
	public void onClick(View v) {
		if (tagListView.operationListener != null) {
			tagListView.operationListener.onOperation(v, item);
		}
	}
}
