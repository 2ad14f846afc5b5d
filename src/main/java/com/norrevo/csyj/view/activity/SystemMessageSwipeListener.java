/*
 * Swipe listener for the message list whose start and end callbacks do nothing; it only holds a
 * reference to the activity.
 */
package com.norrevo.csyj.view.activity;

import com.ex.widget.swipemenu.SwipeListener;

class SystemMessageSwipeListener implements SwipeListener {
	final SystemMessageActivity activity;

	SystemMessageSwipeListener(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart(final int position) {
	}

	@Override
	public void onSwipeEnd(final int position) {
	}
}
