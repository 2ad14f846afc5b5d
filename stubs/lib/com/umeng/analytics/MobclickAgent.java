/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). Central serves
 * com.umeng.analytics:analytics:6.1.4; this plain stand-in is used in its place so that tests do not
 * depend on how that jar behaves under Robolectric. Only the members this app calls: nothing is sent
 * to Umeng, the time each screen was shown is written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private static long resumedAt;

	public static void onResume(Context context) {
		resumedAt = SystemClock.elapsedRealtime();
	}

	public static void onPause(Context context) {
		Log.d(TAG, context.getClass().getSimpleName() + " shown "
				+ (SystemClock.elapsedRealtime() - resumedAt) + " ms");
	}
}
