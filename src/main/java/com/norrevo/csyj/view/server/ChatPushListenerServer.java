/*
 * A started, unbindable service that keeps a ChatPushReceiver registered for the shared
 * "com.norrevo.csyj.MESSAGE" action between onStartCommand and onDestroy. The receiver forwards
 * chat payloads to per-room broadcasts.
 */
package com.norrevo.csyj.view.server;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.LogUtil;

public class ChatPushListenerServer extends Service {

	/**
	 * It is created with the service instance, so the same receiver object is registered and later
	 * unregistered.
	 */
	private BroadcastReceiver receiver = new ChatPushReceiver(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.error("聊天,推送接受服务关闭！");
		unregisterReceiver(receiver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.norrevo.csyj.MESSAGE");
		AppUtils.registerAppReceiver(this, receiver, intentFilter);
		LogUtil.error("聊天,推送接受服务启动！");
		return super.onStartCommand(intent, flags, startId);
	}

}
