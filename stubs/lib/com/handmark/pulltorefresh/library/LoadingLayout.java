/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh, not served as classes by any
 * registry): only the members this app calls, under the library's real names. Written from the app's calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The header (start) or footer (end) line: hidden while idle, it shows the pull's state and the
 * loading drawable while pulling and refreshing.
 */
class LoadingLayout extends TextView implements ILoadingLayout {

	final boolean start;

	LoadingLayout(Context context, boolean start) {
		super(context);
		this.start = start;
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		setGravity(Gravity.CENTER);
		setCompoundDrawablePadding(padding);
		setVisibility(View.GONE);
	}

	@Override
	public void setLoadingDrawable(Drawable drawable) {
		int size = (int) (24 * getResources().getDisplayMetrics().density);
		drawable.setBounds(0, 0, size, size);
		setCompoundDrawables(drawable, null, null, null);
	}

	void pull(boolean readyToRefresh) {
		if (start) {
			setText(readyToRefresh ? "松开刷新" : "下拉刷新");
		} else {
			setText(readyToRefresh ? "松开加载更多" : "上拉加载更多");
		}
		setVisibility(View.VISIBLE);
	}

	void refreshing() {
		setText(start ? "正在刷新…" : "正在加载…");
		setVisibility(View.VISIBLE);
	}

	void hide() {
		setVisibility(View.GONE);
	}
}
