/*
 * Stand-in for the SwipeMenuListView widget library (com.ex.widget.swipemenu, not served by any registry):
 * only the members this app calls. Written from the app's calls.
 */
package com.ex.widget.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's menu, in the order they were added (left to right).
 */
public class SwipeMenu {

	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}

	int getWidth() {
		int width = 0;
		for (SwipeMenuItem item : items) {
			width += item.width;
		}
		return width;
	}
}
