/*
 * Handles the server reply to a bind or unbind request for one account row of the website config
 * list. The row object is captured when the request is made. On reply, that row's bound flag
 * decides the action: a new bound SiteChild is appended, or the row is removed. The adapter is
 * then refreshed.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;
import android.widget.Toast;

import com.norrevo.csyj.util2.BaseJsonListener;

class BindWebSiteCallback extends BaseJsonListener{
	final String username;
	final String password;

	final Object child;

	final PublishWebSiteConfig config;

	final int groupIndex;

	/**
	 * childIndex is used only here, to capture the row object. It must be valid at construction
	 * time, or get throws IndexOutOfBoundsException.
	 */
	BindWebSiteCallback(PublishWebSiteConfig config,Context context, int groupIndex,int childIndex,String username,String password) {
		super(context);
		this.config = config;
		this.groupIndex = groupIndex;
		this.child = config.adapter.groups.get(groupIndex).children.get(childIndex);
		this.username = username;
		this.password = password;
	}


	@Override
	public void onDataString(String arg0) {
		
		int index = config.adapter.groups.get(groupIndex).children.indexOf(child);
		// An unbound row means a configure action succeeded. The entered credentials are appended
		// as a new bound child, and the unbound row stays in place.
		if(!config.adapter.getChildItem(groupIndex, index).bound) {
			Toast.makeText(config, "配置成功", Toast.LENGTH_SHORT).show();
			config.adapter.groups.get(groupIndex).children.add(new SiteChild(username, password,
					config.adapter.groups.get(groupIndex).site.getRes(),true));
		}else {
			Toast.makeText(config, "解绑成功", Toast.LENGTH_SHORT).show();
			// Removing shifts later children up, so the row's current position is looked up
			// from the child captured when the request was made.
			config.adapter.groups.get(groupIndex).children.remove(index);
			
		}
		
		// Called in both branches so the list redraws after either change.
		config.adapter.notifyDataSetChanged();
	}
	
}
