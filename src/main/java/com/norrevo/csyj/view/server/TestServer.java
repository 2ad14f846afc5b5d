/*
 * A service that only logs its lifecycle calls (create, start command, destroy) under one tag.
 * onBind returns null, so clients cannot bind, and it runs only when started.
 */
package com.norrevo.csyj.view.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class TestServer extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("dev...log...TestServer", "onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("dev...log...TestServer", "onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("dev...log...TestServer", "onStartCommand");
		// The base implementation chooses the restart mode that is returned.
		return super.onStartCommand(intent, flags, startId);
	}

}
