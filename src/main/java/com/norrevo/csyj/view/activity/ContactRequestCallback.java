/*
 * Reply handler for the call report sent by ContactClickListener. It keeps the base listener from
 * showing its dialog.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class ContactRequestCallback extends
		BaseJsonListener {
	final ContactClickListener listener;

	ContactRequestCallback(ContactClickListener listener,Context context) {
		super(context);
		this.listener = listener;
	}

	@Override
	public void a(Object paramResponseStatus) {
	}

	/**
	 * Returning false keeps the report silent while the phone app is open.
	 */
	@Override
	public boolean shouldShowDialog() {
		return false;
	}

}
