/*
 * On a tap, asks the fragment to send an introduction request for this friend's mobile, its
 * phoneNumber and carId, then opens an SMS to the friend asking to be introduced to friendName at
 * phoneNumber.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.entity.cardetail.CarCommonFriend;

/**
 * 邀请好友
 */
class InviteClickListener2 implements View.OnClickListener {

	InviteClickListener2(CommonFriendFragment fragment, CarCommonFriend friend) {
		this.fragment = fragment;
		this.friend = friend;
	}

	private final CommonFriendFragment fragment;
	private final CarCommonFriend friend;


	@Override
	public void onClick(View v) {
		// The request is sent before the SMS screen opens, so it goes out even if the message is
		// never sent.
		fragment.introduceToFriends(friend.getFriend_mobile(), fragment.phoneNumber, fragment.carId);
		// 调用发送短信
		Navigator.sendSms(fragment.getActivity(), friend.getFriend_mobile(), "嗨！朋友，想认识您的好友" + fragment.friendName + "（" + fragment.phoneNumber + "）帮我引荐一下呗！");
	}
}
