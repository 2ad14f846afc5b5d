/*
 * Handles a tap on one child row of SortExpandableAdapter. The group and child positions are fixed
 * when getChildView creates the listener. On a click, the child is resolved through getChild at
 * that moment, its id becomes the selection, and the list refreshes so every row redraws its
 * highlight. The listener's two callbacks are then called, if a listener is set.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.SortItem;

class SortChildClickListener implements View.OnClickListener {
	final SortExpandableAdapter adapter;
	final int childPosition;//当前被点击的子项的索引
	final int groupPosition;//当前被点击的子项所属的组的索引

	SortChildClickListener(final SortExpandableAdapter adapter, final int groupPosition, final int childPosition) {
		super();
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(final View v) {
		//将当前的id赋值给adapter.selectedId
		this.adapter.selectedId = ((SortItem)this.adapter.getChild(this.groupPosition, this.childPosition)).getId();
		
		//通知数据改变并刷新
		this.adapter.notifyDataSetChanged();
		if (this.adapter.listener != null) {
			this.adapter.listener.onSortItemClick(v, this.groupPosition, this.childPosition);
			this.adapter.listener.onSortItemChosen(v, this.groupPosition, this.childPosition, this.adapter.selectedId);
		}
	}
}
