/*
 * Handles the shared push broadcast for event type 12 only. It may cache the inner payload, then
 * posts a notification through the owning DynamicPushListenerServer's context. That notification
 * opens Main, and the server's notificationId counter supplies its id.
 */
package com.norrevo.csyj.view.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevo.csyj.util2.DynamicPushCache;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;
import com.norrevo.csyj.view.activity.Main;
import com.example.zhihuangtongerqi.R;

class DynamicPushReceiver extends BroadcastReceiver {
	final DynamicPushListenerServer server;

	DynamicPushReceiver(DynamicPushListenerServer server) {
		super();
		this.server = server;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.norrevo.csyj.MESSAGE")) {
			String push_data = intent.getStringExtra("data");
			Object push_event_type = AppUtils.getJsonValue(push_data,
					"push_event_type");
			// String.valueOf turns a missing value into "null" rather than throwing, and it
			// matches both a numeric 12 and the string "12".
			if ("12".equals(String.valueOf(push_event_type))) {
				LogUtil.error("动态消息,推送接收服务接受信息：" + push_data);
				// Only caching depends on the flag. The notification below is posted either way.
				if (DynamicPushListenerServer.popupEnabled) {
					DynamicPushCache.addDynamicPush(AppUtils.getJsonValue(
							push_data, "push_data").toString());
				}
				Intent carIntent = new Intent(server, Main.class);
				Notification notification = AppUtils.buildNotification(server,
						carIntent, R.drawable.ic_launcher, R.string.app_name,
						"新消息", "test", "test");
				NotificationManager notificationManager = (NotificationManager) server
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Pre-incrementing the server's shared counter gives each push a new notification
				// id.
				notificationManager.notify(++server.notificationId, notification);
			}
		}

	}

}
