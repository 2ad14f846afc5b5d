package com.norrevo.csyj.view.widget.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tabs over a ViewPager that scrolls to keep the current tab in sight; its click and page
 * listeners are PagerTabClickListener and PagerTabPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	ViewPager pager;
	ViewPager.OnPageChangeListener delegatePageListener;
	int currentPosition;
	float currentPositionOffset;
	LinearLayout tabsContainer;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer);
	}

	/** Scrolls so that the tab at position, moved on by offset pixels, stands at the left edge. */
	void scrollToChild(int position, int offset) {
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			scrollTo(tab.getLeft() + offset, 0);
		}
	}
}
