/*
 * Plain holder for a banner's page views and a drawables array, filled through chained setters and
 * read by BannerView3 and BannerPageChangeListener, which use index 0 for idle dots and index 1
 * for the current dot.
 */
package com.norrevo.csyj.view.view;

import android.view.View;

import java.util.List;

public class BannerBuilder2 {
	List<? extends View> views;
	int[] drawables;

	public BannerBuilder2 setViews(List<? extends View> imageItems) {
		this.views = imageItems;
		return this;
	}

	public BannerBuilder2 setDrawables(int[] drawables) {
		this.drawables = drawables;
		return this;
	}

	public List<? extends View> getViews() {
		return views;
	}

	public int[] getDrawables() {
		return drawables;
	}
}
