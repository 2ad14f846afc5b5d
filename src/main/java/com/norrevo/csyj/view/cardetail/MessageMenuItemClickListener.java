package com.norrevo.csyj.view.cardetail;

import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuItemClickListener;

/**
 * Index 0, the delete item, takes the room off the list; position counts the list's header row.
 */
class MessageMenuItemClickListener implements SwipeMenuItemClickListener {
	final MessageCenterFragment fragment;

	MessageMenuItemClickListener(MessageCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {//菜单点击事件
		switch (index) {
			case 0:
				fragment.adapter.remove(fragment.adapter.getItem(position - 1));
				break;
			default:
				break;
		}
	}
}
