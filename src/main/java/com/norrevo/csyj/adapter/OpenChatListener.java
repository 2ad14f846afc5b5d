/*
 * Click handler that opens the profile page of the friend who posted the feed item, using the
 * adapter's context; it behaves the same as the chat and contact handlers.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.util.Navigator;

class OpenChatListener implements OnClickListener {

	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	OpenChatListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void onClick(View view) {
		Navigator.openUserInfo(adapter.context, info.getFriend_id());//打开用户资料页
	}
}
