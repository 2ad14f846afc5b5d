/*
 * Supplies the emotion pager with the prebuilt grid views of one tab, chosen by tabIndex: 0 uses
 * the panel's emoji pages, 1 its second pages, and any other index shows no pages. Each page
 * object is its own grid view, added to and removed from the pager as the page comes and goes.
 */
package com.norrevo.csyj.view.widget.chatinput;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

class EmotionPagerAdapter extends PagerAdapter {
	final EmotionPanel panel;
	final int tabIndex;

	EmotionPagerAdapter(EmotionPanel panel,int tabIndex) {
		this.panel = panel;
		this.tabIndex = tabIndex;
	}

	@Override
	public int getCount() {
		int count = 0;
		switch (tabIndex) {
			case 0:
				count = panel.emojiPages.size();
				break;
			case 1:
				count = panel.secondPages.size();
				break;
			default:
				break;
		}
		return count;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page when the data set changes,
		// instead of keeping the old ones.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridView g = null;
		switch (tabIndex) {
		case 0:
			g = panel.emojiPages.get(position).getGridView();

			break;
		case 1:
			g = panel.secondPages.get(position).getGridView();
			break;
		default:
			break;
		}

		((ViewPager) container).addView(g);

		return g;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		switch (tabIndex) {

		case 0:
			((ViewPager) container).removeView(panel.emojiPages.get(position).getGridView());
			break;
		case 1:
			((ViewPager) container).removeView(panel.secondPages.get(position).getGridView());
			break;
		default:
			break;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
