/*
 * Callbacks for a tapped BrandExpandableAdapter child: onSortItemClick must be implemented, while
 * onSortItemChosen receives the id and defaults to nothing.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

public abstract class  OnAltSortItemClickListener{
	
	public abstract void onSortItemClick(View v,int groupPositon,int childPosition);
	/**
	 * 被选中的Id
	 * @param itemId,被选中的条目id
	 */
	public void onSortItemChosen(View v,int groupPositon,int childPosition,String itemId){};
}
