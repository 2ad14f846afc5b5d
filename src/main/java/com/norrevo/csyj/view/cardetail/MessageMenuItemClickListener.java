package com.norrevo.csyj.view.cardetail;

import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuItemClickListener;

/**
 * Every index falls through to the default, so taps on message swipe-menu items are ignored.
 */
class MessageMenuItemClickListener implements SwipeMenuItemClickListener {
	final MessageCenterFragment fragment;

	MessageMenuItemClickListener(MessageCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {//菜单点击事件
		switch (index) {
			default:
				break;
		}
	}
}
