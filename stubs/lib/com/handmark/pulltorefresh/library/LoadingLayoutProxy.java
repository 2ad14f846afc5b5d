/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served as classes by any
 * registry): only the members this app calls, under the library's real names. Written from the app's calls.
 */
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

/**
 * Hands a setting on to both the header and the footer.
 */
class LoadingLayoutProxy implements ILoadingLayout {

	final LoadingLayout header;
	final LoadingLayout footer;

	LoadingLayoutProxy(LoadingLayout header, LoadingLayout footer) {
		this.header = header;
		this.footer = footer;
	}

	@Override
	public void setLoadingDrawable(Drawable drawable) {
		header.setLoadingDrawable(drawable);
		footer.setLoadingDrawable(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable() : drawable);
	}
}
