/*
 * Click handler that forwards action code 2 and its feed item to the adapter's listener; it holds
 * no popup and closes nothing, unlike the popup entry handlers.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;

class ActionTwoListener implements OnClickListener {

	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	ActionTwoListener(DynamicFeedAdapter adapter, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onAction(2, info);
	}
}
