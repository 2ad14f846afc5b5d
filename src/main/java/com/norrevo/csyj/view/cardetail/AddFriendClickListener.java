/*
 * On a tap, dials the common friend's mobile and then, in the same handler, sends the
 * introduce-new-friend request that pairs that mobile with the fragment's phoneNumber, with
 * AddFriendCallback taking the response.
 */
package com.norrevo.csyj.view.cardetail;

import android.view.View;

import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;
import com.norrevo.csyj.entity.cardetail.CarCommonFriend;

/**
 * 添加好友
 */
class AddFriendClickListener implements View.OnClickListener {

	AddFriendClickListener(CommonFriendFragment fragment, CarCommonFriend friend) {
		this.fragment = fragment;
		this.friend = friend;
	}

	private final CommonFriendFragment fragment;
	private final CarCommonFriend friend;

	@Override
	public void onClick(View v) {
		Navigator.dialPhone(
				fragment.getActivity(),
				friend.getFriend_mobile()
		);
		// Sent on every tap, so repeated taps send repeated requests.
		ApiRequests.requestIntroduceNewFriend(
				friend.getFriend_mobile(),
				fragment.phoneNumber,
				new AddFriendCallback(
						this,
						fragment.getActivity()
				)
		);
	}
}
