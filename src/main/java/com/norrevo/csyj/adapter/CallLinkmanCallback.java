/*
 * Response handler for the request that reports a call to a demand's contact; a successful
 * response is ignored.
 */
package com.norrevo.csyj.adapter;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

/** 拨打电话请求回调 */
class CallLinkmanCallback extends BaseJsonListener {

	final CallLinkmanListener owner;

	CallLinkmanCallback(CallLinkmanListener owner, Context context) {
		super(context);
		this.owner = owner;
	}

	/**
	 * Left empty because the call was already placed before the request was sent, so nothing waits
	 * on this result.
	 */
	@Override
	public void onSuccess(Object json) {
	}

	@Override
	public boolean shouldShowDialog() {
		return false;
	}
}
