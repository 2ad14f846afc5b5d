/*
 * Second step of the refresh chain: runs after the groups are loaded and starts the friend load
 * through the listener's fragment.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.util.EmptyAction;

class FriendsRefreshCallback extends EmptyAction {
	FriendsRefreshCallback(RefreshListener listener) {
		this.listener = listener;
	}

	private final RefreshListener listener;

	@Override
	public void execute() {
		//在分组列表后获取好友列表
		listener.fragment.loadFriends();
	}
}
