/*
 * Pull-to-refresh callback for the message center list: every pull reloads the chat room overview
 * through loadChatRooms, whose handler replaces the list.
 */
package com.norrevo.csyj.view.cardetail;

class MessageRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
	final MessageCenterFragment fragment;

	MessageRefreshListener(MessageCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
		fragment.loadChatRooms();
	}
}
