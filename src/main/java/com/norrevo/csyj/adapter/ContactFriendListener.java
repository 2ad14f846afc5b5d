/*
 * Click handler that opens the profile page of the friend who posted the feed item, using the
 * adapter's context; it behaves the same as the chat and open-chat handlers.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.util.Navigator;

class ContactFriendListener implements OnClickListener {

	final DynamicFeedAdapter adapter;
	final DynamicBegBuyInfo info;

	ContactFriendListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void onClick(View view) {
		// Only the item's friend id is passed on.
		Navigator.openUserInfo(adapter.context, info.getFriend_id());
	}
}
