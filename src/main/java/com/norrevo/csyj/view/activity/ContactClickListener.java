/*
 * Lets the user phone a demand's contact, then reports that call to the server. Nothing happens if
 * the demand belongs to the logged-in user.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;

class ContactClickListener implements View.OnClickListener {
	final Purchase_Details activity;

	ContactClickListener(Purchase_Details activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.begBuyInfo.getFriend_id().equals(
				AppContext.getInstance().getAccessStore().getUser().getUser_id())) {
			return;
		}
		// The dial uses the mobile number from detailInfo.
		Navigator.callPhone(activity, activity.detailInfo.getLinkman_mobile());
		
		// The report uses the number, transmit id and demand id from begBuyInfo's detail.
		ApiRequests.requestCallForDemand(activity.begBuyInfo.getDetail().getLinkman_mobile(),
				activity.begBuyInfo.getDetail().getTransmit_id(),activity.begBuyInfo.getDetail().getDemand_id(), 
				new ContactRequestCallback(this, activity));
	}

}
