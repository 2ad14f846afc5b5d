package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;

/**
 * 公司名称和地址: opens the company information screen.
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
