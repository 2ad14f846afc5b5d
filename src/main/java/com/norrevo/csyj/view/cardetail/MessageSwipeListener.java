/*
 * Swipe listener attached to the message list. Both its start and end callbacks are empty, so
 * swipes cause no side effect here.
 */
package com.norrevo.csyj.view.cardetail;

import com.ex.widget.swipemenu.SwipeListener;

class MessageSwipeListener implements SwipeListener {
	final MessageCenterFragment fragment;

	MessageSwipeListener(MessageCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onSwipeStart(int position) {
		// 滑动开始
	}

	@Override
	public void onSwipeEnd(int position) {
		// 滑动结束
	}
}
