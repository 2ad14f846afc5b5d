/*
 * Stand-in for the SwipeMenuListView widget library (com.ex.widget.swipemenu, not served by any registry):
 * only the members this app calls. Written from the app's calls.
 */
package com.ex.widget.swipemenu;

public interface SwipeMenuItemClickListener {

	/**
	 * @param position list position of the swiped row
	 * @param menu the row's menu
	 * @param index the clicked item's place in the menu, in the order the creator added it
	 */
	void onMenuItemClick(int position, SwipeMenu menu, int index);
}
