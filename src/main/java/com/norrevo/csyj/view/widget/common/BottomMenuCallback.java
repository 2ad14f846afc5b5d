package com.norrevo.csyj.view.widget.common;

/**
 * 底部弹出菜单回调接口
 */
public interface BottomMenuCallback {

	/**
	 * 选中状态回调.
	 *
	 * @param menuType 菜单类型
	 * @param index the selected index
	 */
	public abstract void onMenuSelected(int menuType, int... index);
}
