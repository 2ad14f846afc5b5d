/*
 * Response listener for calls whose result is not needed: onDataString ignores the data string,
 * and any other handling is left to BaseJsonListener.
 */
package com.norrevo.csyj.view.cardetail;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

/**
 * 不用处理的调用
 */
class SilentCallback extends BaseJsonListener {
	SilentCallback(CommonFriendFragment fragment, Context context) {
        super(context);
		this.fragment = fragment;
	}
	private final CommonFriendFragment fragment;

	@Override
	public void onDataString(String jsonval) {
	}
}
