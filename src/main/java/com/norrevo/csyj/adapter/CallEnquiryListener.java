/*
 * Popup entry that closes the popup, dials the enquiry's contact mobile number, and then sends
 * that number with the enquiry id to the server through a request whose success response is
 * ignored.
 */
package com.norrevo.csyj.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.norrevo.csyj.entity.dynamic.DynamicBegBuyInfo;
import com.norrevo.csyj.util.ApiRequests;
import com.norrevo.csyj.util.Navigator;

/** 拨打询价的联系电话 */
class CallEnquiryListener implements OnClickListener {

	final PopupWindow popup;
	final DynamicBegBuyInfo info;
	final DynamicFeedAdapter adapter;

	CallEnquiryListener(DynamicFeedAdapter adapter, PopupWindow popup, DynamicBegBuyInfo info) {
		this.adapter = adapter;
		this.popup = popup;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		// The dialer is started before the request is sent, so the call is made whether or not the
		// report to the server succeeds.
		Navigator.callPhone(adapter.context, info.getDetail().getLinkman_mobile());
		ApiRequests.requestCallForEnquiry(info.getDetail().getLinkman_mobile(), info.getDetail().getEnquiry_id(),
				new CallEnquiryCallback(this, adapter.context));
	}

}
