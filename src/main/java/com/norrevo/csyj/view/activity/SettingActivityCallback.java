/*
 * Listener for a SettingActivity request whose success reply is ignored; besides that it only
 * answers false to shouldShowDialog.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class SettingActivityCallback extends BaseJsonListener {
		final SettingActivity activity;
		SettingActivityCallback(SettingActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}

		@Override
		public void onSuccess(Object response) {
		}

		@Override
		public boolean shouldShowDialog() {
			return false;
		}
	}
