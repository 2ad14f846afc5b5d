/*
 * Relays a JSON response body to an AttentionSetting: parseConfig turns the text into tag lists
 * keyed by string, and fillTags then puts those lists into the setting.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

import com.norrevo.csyj.entity.car.attribute.SortItem;

import java.util.HashMap;
import java.util.List;

class AttentionSettingCallback extends BaseJsonListener {
	final AttentionSetting setting;

	AttentionSettingCallback(AttentionSetting setting, Context context) {
		super(context);
		this.setting = setting;
	}

	@Override
	public void onDataString(String dataString) {
		HashMap<String, List<? extends SortItem>> tags = setting.parseConfig(dataString);
		setting.fillTags(tags);
	}
}
