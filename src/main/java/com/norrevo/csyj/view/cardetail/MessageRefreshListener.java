package com.norrevo.csyj.view.cardetail;

/**
 * Any pull on the message list reloads the whole room overview.
 */
class MessageRefreshListener implements com.handmark.pulltorefresh.library.r {
	final MessageCenterFragment fragment;

	MessageRefreshListener(MessageCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void a(com.handmark.pulltorefresh.library.j refreshView) {
		fragment.loadChatRooms();
	}
}
