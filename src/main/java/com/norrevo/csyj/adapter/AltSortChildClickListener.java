/*
 * Handles a tap on one child row of BrandExpandableAdapter: it looks up that child with the
 * positions fixed at construction, stores its id as the adapter's selectedId, and refreshes so the
 * highlight moves. Then, if a selectListener is set, it reports the click first and the chosen id
 * second.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

import com.norrevo.csyj.entity.car.attribute.SortItem;

class AltSortChildClickListener implements View.OnClickListener {
	final BrandExpandableAdapter owner;
	final int childPosition;
	final int groupPosition;

	AltSortChildClickListener(final BrandExpandableAdapter ownerAdapter, final int groupPosition, final int childPosition) {
		super();
		this.owner = ownerAdapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}
	
	@Override
	public void onClick(final View v) {
		owner.selectedId = ((SortItem)owner.getChild(groupPosition, childPosition)).getId();
		
		owner.notifyDataSetChanged();//单击选中项
		if (owner.selectListener != null) {
			owner.selectListener.onSortItemClick(v, this.groupPosition, childPosition);
			owner.selectListener.onSortItemChosen(v, this.groupPosition, childPosition, owner.selectedId);
		}
	}
}
