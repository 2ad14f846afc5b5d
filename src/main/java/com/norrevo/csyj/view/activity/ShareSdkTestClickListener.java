/*
 * Click handler that forwards each click to the ShareSdkTest activity's share method.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class ShareSdkTestClickListener implements View.OnClickListener {
		final ShareSdkTest activity;

		ShareSdkTestClickListener(ShareSdkTest activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View v) {
			activity.share();
		}
	}
