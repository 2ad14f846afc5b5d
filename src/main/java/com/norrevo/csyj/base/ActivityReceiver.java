/*
 * Forwards monitor broadcasts to its activity. For the root receiver action it reads the
 * MonitorState extra and passes it, with the activity's root layout helper, to
 * onMonitorStateChanged.
 */
package com.norrevo.csyj.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	ActivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent msg) {
		if (msg.getAction().equals(BaseActivity.rootReceiverAction)) {
			MonitorState state = (MonitorState) msg
					.getSerializableExtra(NetworkMonitorService.extraKey);
			activity.onMonitorStateChanged(activity.contentView, state);
		}

	}

}
