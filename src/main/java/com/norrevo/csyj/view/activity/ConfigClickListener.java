/*
 * Saves the account and password typed into a row when its config button is tapped. It passes the
 * row's group and child positions to the activity's saveSiteConfig.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

class ConfigClickListener implements View.OnClickListener{
	final int childIndex;
	final ChildViewHolder holder;
	final int groupIndex;

	final WebSiteConfigAdapter adapter;

	ConfigClickListener(WebSiteConfigAdapter adapter,final int groupIndex, final int childIndex,final ChildViewHolder holder) {
		this.adapter = adapter;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
		this.holder = holder;
	}

	@Override
	public void onClick(View arg0) {
		// The text is read at click time, so the values sent are whatever the user has typed by
		// then.
		adapter.config.saveSiteConfig(groupIndex,childIndex, holder.numberView.getText().toString(), 
				holder.passwordView.getText().toString());
	}
}
