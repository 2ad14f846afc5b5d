/*
 * Click handler on EnquiryDetails. It dials the enquiry's contact mobile and reports the call to
 * the server, but only when an enquiry is loaded and another user posted it.
 */
package com.norrevo.csyj.view.activity;

import android.view.View;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;

class EnquiryCallListener implements android.view.View.OnClickListener {

	final EnquiryDetails details;

	public void onClick(View view) {
		if (null != details.enquiry
				&& !details.enquiry
						.getEnquiry_user_id()
						.equals(
								AppContext.getInstance().getAccessStore()
										.getUserInfo().getUser_id())) {
			Navigator.callPhone(details, details.enquiry.getLinkman_mobile());
			// The report's reply goes to EnquiryCallback.
			ApiRequests.requestCallForEnquiry(details.enquiry
					.getLinkman_mobile(), details.enquiry.getEnquiry_id(),
					new EnquiryCallback(this, details));
		}
	}

	EnquiryCallListener(EnquiryDetails enquirydetails) {
		super();
		details = enquirydetails;
	}
}
