/*
 * Parses the user info reply into a UserInfoEntity and uses its friend name both as
 * activity.inviteText and as the top-bar title, then hands the whole entity to bindUserInfo.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.entity.friend.UserInfoEntity;
import com.norrevo.csyj.util2.BaseJsonListener;
import com.google.gson.Gson;

class UserInfoCallback extends BaseJsonListener {
		final SettingActivity activity;

		UserInfoCallback(SettingActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}

		@Override
		public void onDataString(String data) {
			Gson gson = new Gson();
			UserInfoEntity entity = gson.fromJson(data, UserInfoEntity.class);
			activity.inviteText = entity.getFriend_name();
			activity.getTopBar().setTitle(entity.getFriend_name());
			activity.bindUserInfo(entity);
		}

		@Override
		public boolean shouldShowDialog() {
			return false;
		}
	}
