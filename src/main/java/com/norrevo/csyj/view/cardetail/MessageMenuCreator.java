package com.norrevo.csyj.view.cardetail;

import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuCreator;

/**
 * Builds the swipe menu for message rows but adds no items to it.
 */
class MessageMenuCreator implements SwipeMenuCreator {
	final MessageCenterFragment fragment;

	MessageMenuCreator(MessageCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void createMenu(SwipeMenu menu) {
	}
}
