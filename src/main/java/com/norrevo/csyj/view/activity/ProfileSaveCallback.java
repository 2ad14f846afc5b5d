/*
 * Applies a saved profile to MySettingsActivity once the reply is parsed. The name, contact and
 * address strings given at construction go into three fields, and the name also goes into the
 * cached AccessInfo.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util2.BaseJsonListener;

class ProfileSaveCallback extends BaseJsonListener
{

	final String userName;
	final String contactText;
	final MySettingsActivity settingsActivity;
	final String addressText;

	ProfileSaveCallback(MySettingsActivity mysettingsactivity, Context context, String name, String contact, String address)
	{
		super(context);
		settingsActivity = mysettingsactivity;
		userName = name;
		contactText = contact;
		addressText = address;
	}

	@Override
	public void onObjectParsed(Object result)
	{
		super.onObjectParsed(result);
		// The values shown come from the constructor, not from the parsed reply object.
		settingsActivity.nickNameEdit.setText(userName);
		settingsActivity.merchantNameEdit.setText(contactText);
		settingsActivity.merchantAddressEdit.setText(addressText);
		AppContext.getInstance().getAccessStore().getAccessInfo().setUser_name(userName);
		settingsActivity.finish();
	}
}
