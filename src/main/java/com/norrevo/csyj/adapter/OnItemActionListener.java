/*
 * Callback for item actions. Only onItemAction must be implemented, and the value variant does
 * nothing by default.
 */
package com.norrevo.csyj.adapter;

import android.view.View;

public abstract class OnItemActionListener {

	public abstract void onItemAction(View view, int type, int group);
	/**
	 * 如果需要传递其他信息请实现该方法
	 */
	public void onItemActionWithValue(View view, int type, int group, String value){}
}
