/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served as classes by any
 * registry): only the members this app calls, under the library's real names. Written from the app's calls.
 */
package com.handmark.pulltorefresh.library;

public final class OverscrollHelper {

	private OverscrollHelper() {
	}

	/**
	 * Called from the wrapped list's overScrollBy: a fling that runs past the list's start or end
	 * moves the whole view by half the excess, and it comes back as the list springs back. Touch
	 * drags are left to the pull gesture.
	 */
	public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
			boolean isTouchEvent) {
		if (isTouchEvent || view.refreshing) {
			return;
		}
		int newScrollY = scrollY + deltaY;
		if ((newScrollY < 0 && view.mode.permitsPullFromStart()) || (newScrollY > 0 && view.mode.permitsPullFromEnd())) {
			view.scrollTo(0, newScrollY / 2);
		} else {
			view.scrollTo(0, 0);
		}
	}
}
