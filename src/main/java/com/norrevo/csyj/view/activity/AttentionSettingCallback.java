package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

import java.util.List;

class AttentionSettingCallback extends BaseJsonListener {
	final AttentionSetting setting;

	AttentionSettingCallback(AttentionSetting setting, Context context) {
		super(context);
		this.setting = setting;
	}

	@Override
	public void onDataString(String dataString) {
		List<String> tags = setting.parseConfig(dataString);
		setting.fillTags(tags);
	}
}
