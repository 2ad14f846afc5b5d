/*
 * Stand-in for the Testin crash-report agent (com.testin.agent, not served by any registry): only
 * the members this app calls. Nothing is reported to Testin; the calls are written to the log.
 */
package com.testin.agent;

import android.content.Context;
import android.util.Log;

public class TestinAgent {

	private static final String TAG = "TestinAgent";

	private static String userInfo;

	public static void onResume(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName() + " user " + userInfo);
	}

	public static void onStop(Context context) {
		Log.d(TAG, "stop " + context.getClass().getSimpleName() + " user " + userInfo);
	}

	public static void setUserInfo(String info) {
		userInfo = info;
	}
}
