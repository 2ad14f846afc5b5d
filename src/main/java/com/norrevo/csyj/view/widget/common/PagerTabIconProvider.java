/*
 * Supplies the drawable resource id of the icon shown for the tab at a given position.
 */
package com.norrevo.csyj.view.widget.common;

public interface PagerTabIconProvider {
	/**
	 * 获取关联的Tab资源的Icon图
	 * @return Icon资源
	 */
	int getTabIconRes(int position);
}
