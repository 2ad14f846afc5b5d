/*
 * Starts feedback submission on the FeedBackActivity each time the bound view is clicked.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class FeedBackSubmitListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedBackSubmitListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitFeedback();
	}
}
