/*
 * Keeps PagerSlidingTabStrip in step with its ViewPager. While scrolling it stores position and
 * offset on the strip, scrolls the tab row and redraws. When scrolling goes idle it settles on the
 * current tab. Each event is then forwarded to the strip's delegate listener when one is set.
 */
package com.norrevo.csyj.view.widget.common;

import android.support.v4.view.ViewPager;

/**
 * 滑动监听
 */
class PagerTabPageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * No constructor or setter here, so it must be assigned before the first page event.
	 */
	PagerSlidingTabStrip strip;	
	
	@Override
	public void onPageSelected( int position) {
		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageSelected(position);
		}

	}

	@Override
	public void onPageScrolled( int position, float positionOffset,
			int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;

		// The offset becomes pixels of the current tab: offset 0.5 on a 200-pixel tab passes 100.
		strip.scrollToChild( position, (int) (positionOffset * strip.tabsContainer.getChildAt(position).getWidth()));
		strip.invalidate();

		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			strip.scrollToChild(strip.pager.getCurrentItem(), 0);
		}

		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrollStateChanged(state);
		}
	}

}
