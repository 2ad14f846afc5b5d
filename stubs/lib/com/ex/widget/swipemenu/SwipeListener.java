/*
 * Stand-in for the SwipeMenuListView widget library (com.ex.widget.swipemenu, not served by any registry):
 * only the members this app calls. Written from the app's calls.
 */
package com.ex.widget.swipemenu;

public interface SwipeListener {

	void onSwipeStart(int position);

	void onSwipeEnd(int position);
}
