package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.util2.SoftInputCallback;

/**
 * Once the keyboard has been shown for the feed item's input, taps the input box (setRefreshing(true)).
 */
class RefreshListCallback extends SoftInputCallback {
	final DynamicPushMessageDetail detail;

	RefreshListCallback(DynamicPushMessageDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onAfter() {
		super.onAfter();
		detail.setRefreshing(true);
	}
}
