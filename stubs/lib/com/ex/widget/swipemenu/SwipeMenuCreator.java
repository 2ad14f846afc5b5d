/*
 * Stand-in for the SwipeMenuListView widget library (com.ex.widget.swipemenu, not served by any registry):
 * only the members this app calls. Written from the app's calls.
 */
package com.ex.widget.swipemenu;

/**
 * Fills the menu that a swiped row reveals.
 */
public interface SwipeMenuCreator {

	void createMenu(SwipeMenu menu);
}
