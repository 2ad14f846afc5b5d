package com.norrevo.csyj.view.widget.common;

import com.norrevo.csyj.entity.MenuItem;

/**
 * 普通菜单点击监听
 */
public interface NormalMenuItemCallback {
	/**
	 * 选中状态回调.
	 *
	 * @param item 选中的菜单项
	 */
	void onItemSelected(MenuItem item);
}
