/*
 * Keeps a BannerView3's position and dot row in step with its ViewPager. On each page selection it
 * stores the position in the owner, resets every dot to the first builder drawable, and then marks
 * the selected page's dot with the second.
 */
package com.norrevo.csyj.view.view;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final BannerView3 owner;

	BannerPageChangeListener(BannerView3 owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		owner.currentPosition = position;
		// update dots
		for (int i = 0; i < owner.dots.getChildCount(); i++)
			owner.dots.getChildAt(i).setBackgroundResource(owner.builder.getDrawables()[0]);
		// This runs after the loop so the selected dot ends up highlighted, and it relies on
		// refresh having built one dot per page so that position indexes a dot.
		owner.dots.getChildAt(position).setBackgroundResource(owner.builder.getDrawables()[1]);
	}
}
