/*
 * On a header tap, opens an SMS composer with an empty recipient and an invitation text that
 * starts with the current user's login name and ends with the app download address.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.Navigator;

/**
 * 邀请全部好友
 */
class InviteAllClickListener implements View.OnClickListener {

	InviteAllClickListener(ContactFragment fragment) {
		this.fragment = fragment;
	}

	private final ContactFragment fragment;

	@Override
	public void onClick(View v) {
		String nowUserPhoneStr = AppContext.getInstance().getAccessStore().getAccessInfo().getUser_name();
		String appDownloadUrl = "http://app.example";
		Navigator.sendSms(fragment.getActivity(), "", nowUserPhoneStr + "  邀请您加入“二手车圈子”，海量个人车源和朋友车源，助您经营更容易！APP下载地址："
				+ appDownloadUrl);
	}

}
