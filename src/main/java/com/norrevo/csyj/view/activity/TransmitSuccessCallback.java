/*
 * Shows a toast once a demand has been forwarded.
 */
package com.norrevo.csyj.view.activity;

import android.content.Context;

import com.norrevo.csyj.util2.BaseJsonListener;

class TransmitSuccessCallback extends
		BaseJsonListener {
	final Purchase_Details activity;

	TransmitSuccessCallback(Purchase_Details activity,Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onDataString(String dataString) {
		activity.showToast("转发成功！");
	}

}
