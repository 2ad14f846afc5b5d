/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.scrollview;

/**
 * Told when the user starts pulling a StretchScrollView's content down past its top.
 */
public interface StretchScrollViewDownCallBack {

	void hideCommentInput();
}
