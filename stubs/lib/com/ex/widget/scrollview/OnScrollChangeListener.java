/*
 * Stand-in for the widget library com.ex.widget (not served by any registry): only the members this app
 * calls. Written from the app's calls.
 */
package com.ex.widget.scrollview;

public interface OnScrollChangeListener {

	void onScrollChange(int l, int t, int oldl, int oldt);
}
