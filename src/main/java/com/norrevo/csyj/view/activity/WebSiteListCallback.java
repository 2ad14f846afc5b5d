/*
 * Loads the user's existing website accounts from a JSON array. For each entry it adds a bound row
 * to the group whose id matches the entry's site field.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WebSiteListCallback extends BaseJsonListener {
	final PublishWebSiteConfig activity;

	WebSiteListCallback(PublishWebSiteConfig activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onDataString(String dataString) {
		JSONArray array = null;
		try {
			array = new JSONArray(dataString);
		} catch (JSONException e) {
			e.printStackTrace();
			// A body that is not a JSON array leaves every group unchanged.
			return;
		}
		for(int i=0;i<array.length();i++) {
			JSONObject websiteData = null;
			try {
				websiteData = (JSONObject) array.get(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			
			// optInt gives 0 when site is missing, so such an entry joins only a group whose site
			// index is 0.
			int websiteId = websiteData.optInt("site");
			for(int j=0;j<activity.adapter.getGroupCount();j++) {
				if(activity.adapter.getGroupId(j) == websiteId) {
					 activity.adapter.groups.get(j).children.add(new SiteChild(
							 websiteData.optString("third_part_user_name"), 
							 "123455", 
							 activity.adapter.groups.get(j).site.getRes(), 
							 true));
					 // Stops at the first matching group, so each entry is added at most once. An
					 // entry with no matching group is dropped.
					 break;
				 }
			 }
		}
	}
}
