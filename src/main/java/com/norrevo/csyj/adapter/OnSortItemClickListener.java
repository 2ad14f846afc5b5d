/*
 * SortChildClickListener calls onSortItemClick and then onSortItemChosen, after the adapter has
 * stored the new selected id and refreshed.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

/**
 * 用于给SortExpandableAdapter设置监听器使用
 */
public abstract class OnSortItemClickListener {
	public abstract void onSortItemClick(View v, int groupPositon, int childPosition);

	/**
	 * 被选中的Id
	 * 
	 * @param itemId,被选中的条目id
	 */
	public void onSortItemChosen(View v, int groupPositon, int childPosition,
			String itemId) {
	}
}
