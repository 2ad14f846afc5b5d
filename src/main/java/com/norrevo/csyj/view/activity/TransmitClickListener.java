/*
 * Opens the contact picker for forwarding a demand. It is skipped when the demand belongs to the
 * logged-in user.
 */
package com.norrevo.csyj.view.activity;

import android.content.Intent;
import android.view.View;

import com.norrevo.csyj.base.AppContext;

class TransmitClickListener implements View.OnClickListener {
	final Purchase_Details activity;

	TransmitClickListener(Purchase_Details activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.begBuyInfo.getFriend_id().equals(
				AppContext.getInstance().getAccessStore().getUser().getUser_id())) {
			return;
		}
		Intent intent = new Intent(activity, TransmitSelectContact.class);
		// The picked contact comes back through the activity's result callback for
		// transmitRequestCode.
		activity.startActivityForResult(intent, activity.transmitRequestCode);
	}

}
