/*
 * A started, unbindable service that keeps a DynamicPushReceiver registered for the shared
 * "com.norrevo.csyj.MESSAGE" action from onStartCommand until onDestroy. It holds the state that
 * receiver reads and updates.
 */
package com.norrevo.csyj.view.server;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;

public class DynamicPushListenerServer extends Service {
	private BroadcastReceiver receiver = new DynamicPushReceiver(this);
	/**
	 * A static flag, shared by all instances and read by DynamicPushReceiver, that decides whether
	 * incoming dynamic pushes are added to DynamicPushCache.
	 */
	public static boolean popupEnabled = true;
	/**
	 * The receiver increments this before each notify, so ids start at 1.
	 */
	public int notificationId;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		LogUtil.error("动态消息,推送接收服务停止！");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.norrevo.csyj.MESSAGE");
		AppUtils.registerAppReceiver(this, receiver, intentFilter);
		LogUtil.error("动态消息,推送接收服务启动！");
		return super.onStartCommand(intent, flags, startId);
	}

}
