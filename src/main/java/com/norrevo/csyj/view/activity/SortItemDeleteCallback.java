/*
 * Handles the reply to deleting one attention tag. It shows a toast naming the deleted item and
 * rebuilds the tags from the configuration in the reply.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.entity.car.attribute.SortItem;
import com.norrevo.csyj.util2.BaseJsonListener;

class SortItemDeleteCallback extends BaseJsonListener{
	
	final SortItem item;

	final AttentionSetting setting;


	SortItemDeleteCallback(AttentionSetting setting,Context context, SortItem item) {
		super(context);
		this.setting = setting;
		this.item = item;
	}

	@Override
	public void onDataString(String dataString) {
		Toast.makeText(setting, item.getName()+"已删除", Toast.LENGTH_SHORT).show();
		// The reply body itself is parsed as the new configuration, so the tags shown follow the
		// server rather than a local removal.
		setting.fillTags(setting.parseConfig(dataString));
	}
	
}
