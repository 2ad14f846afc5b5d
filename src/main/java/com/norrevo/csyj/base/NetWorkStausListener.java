/*
 * On each broadcast it reads the current network type and stores it on the application object,
 * which must be an AppContext for the cast to succeed.
 */
package com.norrevo.csyj.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.AppUtils;

public class NetWorkStausListener extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		int netWorkState = AppUtils.getNetworkType(context);
		((AppContext) context.getApplicationContext())
				.setNetworkType(netWorkState);
	}

}
