/*
 * Runs after the logout request succeeds and ignores the reply body. It re-enables the settings
 * confirm button, opens the login screen, stores 10 under "rememberpassword" in the
 * "SETTING_Infos" preferences, finishes both Main.instance and the settings activity, and stops
 * MqConnector.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrevo.csyj.data.MqConnector;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.util2.BaseJsonListener;

class LogoutCallback extends BaseJsonListener {
		LogoutCallback(SettingActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}

		final SettingActivity activity;

		@Override
		public void onDataString(String data) {
			activity.confirmButton.setClickable(true);
			Navigator.openLogin(activity);
			SharedPreferences settings = activity.getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
			SharedPreferences.Editor PE = settings.edit();
			PE.putInt("rememberpassword", 10);
			// commit writes synchronously, so the value is stored before the activities are
			// finished.
			PE.commit();
			Main.instance.finish();
			activity.finish();
			MqConnector.stop();
			return;
		}
	}
