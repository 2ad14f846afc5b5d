/*
 * Keeps Main's two tab badges in step with tab selection. The circle badge shows the number of
 * entries in DynamicPushCache, and selecting certain tabs hides badges.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.norrevo.csyj.adapter.TabSelectListener;
import com.norrevo.csyj.util2.DynamicPushCache;

class CartBadgeUpdater
	implements TabSelectListener
{
	final Main mainActivity;

	@Override
	public void onTabSelected(RadioGroup radiogroup, int checkedId, int tabIndex)
	{
		// For example, with 4 cached entries the badge text becomes "4" and the badge is shown. A
		// null or empty cache hides it.
		if (DynamicPushCache.loadDynamicPushList() == null || DynamicPushCache.loadDynamicPushList().size() == 0)
		{
			mainActivity.circleMsgCount.setVisibility(View.GONE);
		} else
		{
			int count = DynamicPushCache.loadDynamicPushList().size();
			mainActivity.circleMsgCount.setText((new StringBuilder()).append(count).append("").toString());
			mainActivity.circleMsgCount.setVisibility(View.VISIBLE);
		}
		// Tab 2 hides the circle badge again. Tab 3 clears Main's maxUnreadCount, hides the other
		// badge, then re-checks circle badge visibility. Other tabs keep the first result.
		switch (tabIndex)
		{
		default:
			return;

		case 2:
			mainActivity.circleMsgCount.setVisibility(View.GONE);
			return;

		case 3:
			mainActivity.maxUnreadCount = 0;
			mainActivity.mesiteMsgCount.setVisibility(View.GONE);
			break;
		}
		if (DynamicPushCache.loadDynamicPushList() == null || DynamicPushCache.loadDynamicPushList().size() == 0)
			mainActivity.circleMsgCount.setVisibility(View.GONE);
		else
			mainActivity.circleMsgCount.setVisibility(View.VISIBLE);
	}

	CartBadgeUpdater(Main main)
	{
		super();
		mainActivity = main;
	}
}
