/*
 * Click handler that opens the profile page of the friend who posted the feed item, using the
 * adapter's context; it behaves the same as the contact and open-chat handlers.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.util.Navigator;

/**
 * The friend id is read from the item itself, not from its detail object.
 */
class ChatFriendListener implements OnClickListener {

	final DynamicFeedAdapter adapter;
	final DynamicBegBuyInfo info;

	ChatFriendListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void onClick(View view) {
		Navigator.openUserInfo(adapter.context, info.getFriend_id());
	}
}
