/*
 * Keeps the dot row in step with the emotion pager by checking the dot at the selected page index.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final EmotionPanel panel;

	PageChangeListener(EmotionPanel panel) {
		this.panel = panel;
	}

	/**
	 * Checking one RadioButton inside its RadioGroup unchecks the dot that was checked before.
	 */
	@Override
	public void onPageSelected(int position) {
		((RadioButton) panel.normalDots.getChildAt(position)).setChecked(true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
