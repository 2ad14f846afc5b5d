/*
 * Stand-in for ListViewAnimations before 2.6 (package com.haarman; Central serves only
 * com.nhaarman 2.6.0 with another API): told which list positions were dismissed, after their rows
 * have collapsed. Only the members this app calls.
 */
package com.haarman.listviewanimations.itemmanipulation;

import android.widget.ListView;

public interface OnDismissCallback {

	/**
	 * The positions are list positions (headers included), highest first.
	 */
	void onDismiss(ListView listView, int[] reverseSortedPositions);
}
