/*
 * Quiet listener for the enquiry call report: it returns false from shouldShowDialog and its
 * onSuccess does nothing.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class EnquiryCallback extends BaseJsonListener {

	final EnquiryCallListener parent;

	public boolean shouldShowDialog() {
		return false;
	}

	public void onSuccess(Object object) {
	}

	EnquiryCallback(EnquiryCallListener enquirycalllistener, Context context) {
		super(context);
		parent = enquirycalllistener;
	}
}
