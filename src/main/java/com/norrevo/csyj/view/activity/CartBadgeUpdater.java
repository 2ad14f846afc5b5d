package com.norrevo.csyj.view.activity;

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
		if (DynamicPushCache.loadDynamicPushList() == null || DynamicPushCache.loadDynamicPushList().size() == 0)
		{
			mainActivity.circleMsgCount.setVisibility(8);
		} else
		{
			int count = DynamicPushCache.loadDynamicPushList().size();
			mainActivity.circleMsgCount.setText((new StringBuilder()).append(count).append("").toString());
			mainActivity.circleMsgCount.setVisibility(0);
		}
		switch (tabIndex)
		{
		default:
			return;

		case 2:
			mainActivity.circleMsgCount.setVisibility(8);
			return;

		case 3:
			mainActivity.maxUnreadCount = 0;
			mainActivity.mesiteMsgCount.setVisibility(8);
			break;
		}
		if (DynamicPushCache.loadDynamicPushList() == null || DynamicPushCache.loadDynamicPushList().size() == 0)
			mainActivity.circleMsgCount.setVisibility(8);
		else
			mainActivity.circleMsgCount.setVisibility(0);
	}

	CartBadgeUpdater(Main main)
	{
		super();
		mainActivity = main;
	}
}
