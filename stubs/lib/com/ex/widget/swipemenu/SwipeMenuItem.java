/*
 * Stand-in for the SwipeMenuListView widget library (com.ex.widget.swipemenu, not served by any registry):
 * only the members this app calls. Written from the app's calls.
 */
package com.ex.widget.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: background, icon and/or title, width in pixels.
 */
public class SwipeMenuItem {

	final Context context;
	Drawable background;
	Drawable icon;
	String title;
	int titleColor;
	/** In sp. */
	int titleSize;
	int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setIcon(int resId) {
		this.icon = context.getResources().getDrawable(resId);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColor(int color) {
		this.titleColor = color;
	}

	public void setTitleSize(int size) {
		this.titleSize = size;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
