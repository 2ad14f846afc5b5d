package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the company information screen from the company name and address lines.
 */
class CompanyInfoClickListener implements View.OnClickListener {
	final SettingActivity activity;

	CompanyInfoClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, UpdateCorporateInformation.class));
	}
}
