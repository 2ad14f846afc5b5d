/*
 * Click handler that opens the personal settings screen from the SettingActivity through
 * Navigator.openMySettings.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.util.Navigator;

class SettingClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Navigator.openMySettings(activity);
	}
}
