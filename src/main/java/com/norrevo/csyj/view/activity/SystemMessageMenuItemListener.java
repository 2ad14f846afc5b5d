/*
 * Receives swipe-menu item clicks on the message list; the switch has only a default branch, so
 * for every index the method returns without acting.
 */
package com.norrevo.csyj.view.activity;

import com.ex.widget.swipemenu.SwipeMenu;
import com.ex.widget.swipemenu.SwipeMenuItemClickListener;

class SystemMessageMenuItemListener implements SwipeMenuItemClickListener {
	final SystemMessageActivity activity;

	SystemMessageMenuItemListener(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(final int position, final SwipeMenu menu, final int index) {

		switch(index) {
			default:
				return;
		}
	}
}
