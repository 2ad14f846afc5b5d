/*
 * Service that polls heap use and connectivity every 2000 ms on a Timer thread and broadcasts
 * changes under BaseActivity.rootReceiverAction. One MonitorState and one Intent carrying it are
 * reused: each check updates a field and sends that Intent.
 */
package com.norrevo.csyj.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class NetworkMonitorService extends Service {

	public static String extraKey = "appkey";
	TimerTask timerTask;
	Timer timer;

	MonitorState state;
	Intent stateIntent;

	boolean memoryWarned;
	boolean memoryCritical;
	boolean networkDown;

	public NetworkMonitorService() {
		super();
	}

	private NetworkInfo getActiveNetwork(Context context) {
		NetworkInfo ni = null;
		if (context == null) {
			return ni;
		}

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm == null) {
			return null;
		}

		return cm.getActiveNetworkInfo();
	}

	final void checkMemory() {
		// Both sizes are in megabytes, and the total heap is compared, not the free part. With a
		// 64 MB limit, a 60 MB heap gives -2 (4 < 5) and a 40 MB heap gives -1 (40 >= 32).
		int maxMem = (int) Runtime.getRuntime().maxMemory();
		maxMem = maxMem / 1024 / 1024;
		long availMem = (int) Runtime.getRuntime().totalMemory();

		availMem = availMem / 1024 / 1024;
		// The flags are never cleared, so each alert is sent at most once. After a critical alert,
		// a heap still above half sends the warning on the next tick.
		if (maxMem - availMem < 5 & !memoryCritical) {
			state.memoryState = -2;
			sendBroadcast(stateIntent);
			memoryCritical = true;
		} else if (availMem >= maxMem / 2 & !memoryWarned) {
			state.memoryState = -1;
			sendBroadcast(stateIntent);
			memoryWarned = true;
		} else {
			state.memoryState = 0;
		}

	}

	/**
	 * Broadcasts only on transitions. networkDown starts false, so a connected first tick sends
	 * nothing. A missing or unconnected network sends -1 once, and a later reconnect sends 0.
	 */
	final void checkNetwork() {
		NetworkInfo ni = getActiveNetwork(getApplicationContext());
		if (ni != null) {
			if (ni != null) {
				boolean networkAvaiable = ni.isAvailable();
				boolean networkConnected = ni.isConnected();
				if (networkAvaiable & networkConnected) {
					if (networkDown) {
						state.networkState = 0;
						sendBroadcast(stateIntent);
						networkDown = false;
					}
					return;
				}

			}
			if (!networkDown) {
				state.networkState = -1;
				sendBroadcast(stateIntent);
				networkDown = true;
			}

		} else {
			if (!networkDown) {
				state.networkState = -1;
				sendBroadcast(stateIntent);
				networkDown = true;
			}

		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		state = new MonitorState();
		stateIntent = new Intent(BaseActivity.rootReceiverAction);
		stateIntent.putExtra(extraKey, state);

		timer = new Timer();
		timerTask = new MonitorTimerTask(this);
		timer.schedule(timerTask, 0, 2000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		timerTask.cancel();
		timer.cancel();
	}

}
