/*
 * Click handler for one tab of PagerSlidingTabStrip: it moves the strip's ViewPager to the tab
 * position fixed at construction.
 */
package com.norrevo.csyj.view.widget.common;

import android.view.View;

/** 
 * 点击listener
 */
class PagerTabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
	final int position;
	
	PagerTabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int position){
		strip = pagerSlidingTabStrip;
		this.position = position;
	}

    @Override
    public void onClick(View v) {
    	strip.pager.setCurrentItem(position);
    }
}
